package com.calvafen.skill.libs.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue DRAGON_XP;


    static {
        BUILDER.push("General Settings");

        // Accepted range is 100 to 1,000,000, with a default of 12000. EnderDragonMixin reads this
        // value.
        DRAGON_XP = BUILDER
                .comment("末影龙掉落经验")
                .defineInRange("dragonXp", 12000, 100, 1_000_000);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}

/*
 * Builds the common config spec: the Ender Dragon XP reward (default 12000, kept within 100 to
 * 1,000,000) and a switch for poisonous potato drops. SPEC is built once, after both values are
 * defined.
 */
package com.calvafen.skill.libs.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.IntValue DRAGON_XP;
    public static final ForgeConfigSpec.BooleanValue POISONOUS_POTATO_DROP;


    static {
        BUILDER.push("General Settings");

        DRAGON_XP = BUILDER
                .comment("末影龙掉落经验")
                .defineInRange("dragonXp", 12000, 100, 1_000_000);

        // PotatoHarvestEvent reads this value.
        POISONOUS_POTATO_DROP = BUILDER
                .comment("未成熟的土豆被破坏时掉落毒马铃薯")
                .define("poisonousPotatoDrop", true);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }
}

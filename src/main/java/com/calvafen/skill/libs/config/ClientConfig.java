/*
 * Defines the client config spec under a "General Settings" section: three on/off switches for the
 * entity info panel, damage numbers and step assist, plus the info panel's X and Y position. Each
 * value is defined before the static block calls build(), and other code reads the public fields.
 */
package com.calvafen.skill.libs.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ClientConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue SHOW_ENTITY_INFO;
    public static final ForgeConfigSpec.BooleanValue SHOW_ENTITY_DAMAGE_INFO;
    public static final ForgeConfigSpec.BooleanValue ACTIVE_STEP_ASSIST;
    public static final ForgeConfigSpec.IntValue PANEL_X;
    public static final ForgeConfigSpec.IntValue PANEL_Y;

    static {
        BUILDER.push("General Settings");

        SHOW_ENTITY_INFO = BUILDER
                .comment("是否默认实体信息栏")
                .define("showEntityInfo", true);

        SHOW_ENTITY_DAMAGE_INFO = BUILDER
                .comment("是否默认显示战斗伤害数字")
                .define("showEntityDamageInfo", true);

        ACTIVE_STEP_ASSIST = BUILDER
                .comment("是否启动步进辅助")
                .define("activeStepAssist", true);

        // The spec keeps both panel coordinates within 0 to 10000, and both start at 0.
        PANEL_X = BUILDER
                .comment("实体信息栏X坐标")
                .defineInRange("panelX", 0, 0, 10000);

        PANEL_Y = BUILDER
                .comment("实体信息栏Y坐标")
                .defineInRange("panelY", 0, 0, 10000);

        BUILDER.pop();

        // The build comes after pop() and after every define, so SPEC holds all five values.
        SPEC = BUILDER.build();
    }
}

/*
 * Registers six named placeholders with SkillPlaceholderManager. Each is a lambda that turns a
 * player into a string, computed either from the player's level field or from a long read through
 * the player's world field. Nothing is cached, so every lambda call recomputes its value.
 */
package com.calvafen.skill.client.init;

import com.calvafen.skillcore.client.screen.skill.manager.SkillPlaceholderManager;

public class PlaceholderInit {
    public static void registerAllPlaceholders() {
        // 获取天数
        SkillPlaceholderManager.register("days", player -> {
            // Integer division floors the result, so 50000 gives 2 days.
            long days = player.field_70170_p.func_72820_D() / 24000L;
            return String.valueOf(days);
        });

        // 获取时间加成
        SkillPlaceholderManager.register("time_bonus", player -> {
            long days = player.field_70170_p.func_72820_D() / 24000L;
            // Ten days per bonus point, so day 25 gives 2.
            long bonus = days / 10;
            return String.valueOf(bonus);
        });

        // 获取玩家等级
        SkillPlaceholderManager.register("player_level", player -> {
            return String.valueOf(player.field_71068_ca);
        });

        // 等级伤害加成
        SkillPlaceholderManager.register("level_damage_bonus", player -> {
            float bonus = player.field_71068_ca * 0.1F;
            // Level 7 gives 0.7 and prints as one decimal, using the default locale's decimal
            // mark.
            return String.format("%.1f", bonus);
        });

        // 等级附魔加成
        SkillPlaceholderManager.register("level_enchant_bonus", player -> {
            // Integer division means levels under 100 give 0 and level 250 gives 2.
            int bonus = player.field_71068_ca / 100;
            return String.valueOf(bonus);
        });

        // 等级经验加成
        SkillPlaceholderManager.register("level_xp_bonus", player -> {
            // Dividing by 0.01F scales the level by about 100, and then the cast truncates toward
            // zero.
            int bonus = (int) (player.field_71068_ca / 0.01F);
            return String.valueOf(bonus);
        });

    }
}

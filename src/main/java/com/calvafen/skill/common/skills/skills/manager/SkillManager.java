/*
 * Holds two server-side helpers for skill state. isAnySkillInGroupActive compares skillcore's set
 * of enabled skill ids for the player with the entries of SkillInit.ENCHANTMENT_SKILLS.
 * cooldownDisplay reads the per-category cooldown length and start-time maps from the player's
 * skill capability, the same maps LowSatiety fills, and sends a red status message.
 */
package com.calvafen.skill.common.skills.skills.manager;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.EnchantmentAction;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.Collections;
import java.util.Set;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;

/**
 * 技能管理器
 * 负责技能组状态的判断。
 */
public class SkillManager {
    /**
     * 判断指定组ID的技能是否在任何 {@link EnchantmentAction} 中被启用
     *
     * @param player 玩家
     * @param groupId 技能组ID
     * @return 如果有任意一个该组的技能是开启状态，返回 true
     */
    public static boolean isAnySkillInGroupActive(ServerPlayerEntity player, String groupId) {
        // 获取当前启用的技能ID (便捷方法来自 skillcore)
        Set<String> enabledSkills = com.calvafen.skillcore.client.screen.skill.manager.SkillManager.getEnabledSkillIds(player);

        // 遍历所有 ENCHANTMENT_SKILLS，检查 groupId 和 skillId 是否匹配。
        for (EnchantmentAction action : SkillInit.ENCHANTMENT_SKILLS) {
            // 查询该组中是否存在被启用的技能
            if (action.groupId.equals(groupId) && enabledSkills.contains(action.skillId)) {
                // Stops at the first entry with the given group and an enabled id, so entry order
                // does not change the answer.
                return true;
            }
        }
        // Also reached when ENCHANTMENT_SKILLS is empty or none of its ids are enabled.
        return false;
    }

    /**
     * 技能仍在冷却：在快捷栏上方提示玩家，冷却数据齐全时附上剩余秒数。
     *
     * @param player 玩家
     * @param category 技能分类
     * @param skillId 技能ID
     */
    public static void cooldownDisplay(ServerPlayerEntity player, String category, String skillId) {
        // Without the capability the player gets no message at all.
        player.getCapability(SkillProvider.SKILL_CAP).ifPresent(cap -> {
            // A missing category falls back to an empty map, so an unknown category or skill gives
            // null instead of throwing.
            Long cooldown = cap.getSkillCooldown().getOrDefault(category, Collections.emptyMap()).get(skillId);
            Long start = cap.getSkillCooldownGameTime().getOrDefault(category, Collections.emptyMap()).get(skillId);
            String text = "技能冷却中";
            if (cooldown != null && start != null) {
                // Ticks left are the cooldown minus the ticks elapsed since start; for example,
                // cooldown 200, start 1000 and game time 1150 give 50.
                long left = cooldown - (player.field_70170_p.func_82737_E() - start);
                // Adding 19 before dividing by 20 rounds up to whole seconds: 50 ticks become 69 /
                // 20 = 3 seconds, and 1 tick becomes 1 second.
                text += "，剩余 " + (left + 19) / 20 + " 秒";
            }
            player.func_146105_b(new StringTextComponent(text).func_240699_a_(TextFormatting.RED), true);
        });
    }
}

/*
 * Decides whether an axe kill yields a nether star. isActiveNetherStarSkill reports whether either
 * tier of the skill is on, and isDropNetherStar builds a chance from skill tier, axe tier and an
 * enchantment level, then rolls once against the player's random source.
 */
package com.calvafen.skill.common.skills.skills.manager;

import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

/**
 * 下界之星掉落管理器
 * <p>
 * 职责：
 * 根据玩家技能和斧头属性判定是否掉落下界之星。
 * </p>
 */
public class NetherStarDropManager {

    private static final String category = "damage";

    /**
     * 判定是否处于下界之星掉落技能激活状态
     */
    public static boolean isActiveNetherStarSkill(ServerPlayer player) {
        return SkillManager.isActiveSkill(player, category, "skill:nether_star_i") || SkillManager.isActiveSkill(player, category, "skill:nether_star_ii");
    }

    /**
     * 判定是否触发掉落下界之星
     * <p>
     * 逻辑：
     * 1. 基础几率：
     *    - 技能 I 激活时：1%
     *    - 否则：2% + min(斧头材质等级, 4) * 2%
     * 2. 附魔加成：
     *    - 武器上该附魔每级增加2%几率。
     * </p>
     *
     * @param player 玩家
     * @param weapon 武器
     * @return 是否触发掉落下界之星
     */
    public static boolean isDropNetherStar(ServerPlayer player, ItemStack weapon) {
        // The cast requires the weapon stack to hold an AxeItem; any other item makes it throw.
        AxeItem axe = (AxeItem) weapon.m_41720_();
        float chance;
        if (SkillManager.isActiveSkill(player, category, "skill:nether_star_i")) {
            chance = 0.01F;
        }
        else {
            chance = 0.02F + Math.min(axe.m_43314_().m_6604_(), 4) * 0.02F;
        }
        // Each enchantment level adds 0.02 in either branch, so level 2 on that level-3 axe gives
        // 0.08 + 0.04 = 0.12.
        chance += EnchantmentHelper.m_44843_(Enchantments.f_44987_, weapon) * 0.02F;
        return player.m_217043_().m_188501_() < chance;
    }

}

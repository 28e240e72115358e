package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Implementations are chained. Each one must return the running total (bonus plus its own amount),
 * not just its own increment, or the earlier bonuses are lost.
 */
public interface IAttackDamageSkill {
    /**
     * 当玩家攻击生物时调用
     *
     * @param event     攻击事件
     * @param attacker  攻击者玩家
     * @param victim    受害生物
     * @param mainHand  主手物品
     * @param bonus     累积的额外伤害值
     * @return         返回新的额外伤害值
     */
    float onAttack(LivingHurtEvent event, ServerPlayer attacker, LivingEntity victim, Item mainHand, float bonus);
}

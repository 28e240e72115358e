/*
 * Adds a fixed bonus, chosen at construction, to the running bonus damage when the attacker's
 * m_21206_ stack holds a ShieldItem; otherwise the running value passes through unchanged.
 */
package com.calvafen.skill.common.skills.skills.skill.shield;

import com.calvafen.skill.common.skills.interfaces.IAttackDamageSkill;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class ShieldDamage implements IAttackDamageSkill {

    /**
     * Any float is accepted, so a zero or negative bonus is possible.
     */
    private final float bonus;

    // 实现可调节
    public ShieldDamage(float bonus) {
        this.bonus = bonus;
    }

    @Override
    public float onAttack(LivingHurtEvent event, ServerPlayer attacker, LivingEntity victim, Item mainHand, float currentBonusDamage) {

        // 只有副手拿盾时生效
        if (attacker.m_21206_().m_41720_() instanceof ShieldItem) {
            // Example: bonus 2.0 with a running bonus of 1.5 returns 3.5.
            return currentBonusDamage + this.bonus;
        }
        return currentBonusDamage;
    }
}

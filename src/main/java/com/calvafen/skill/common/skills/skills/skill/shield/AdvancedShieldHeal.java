/*
 * Turns damage stopped by a shield into recovery: blocks of 3.0 or more yield 1 + floor(damage)
 * points, spent first on missing health and then on absorption capped at 20.
 */
package com.calvafen.skill.common.skills.skills.skill.shield;

import com.calvafen.skill.common.skills.interfaces.IShieldBlockSkill;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

public class AdvancedShieldHeal implements IShieldBlockSkill {

    @Override
    public void onShieldBlock(ShieldBlockEvent event, ServerPlayer player) {

        float blockedDamage = event.getBlockedDamage();
        int durabilityLost = 0;

        // 计算耗损：向下取整。例如受到 3.1 伤害，耗损 = 1 + floor(3.1) = 1 + 3 = 4
        // 只有当原始伤害大于等于 3.0 时才开始消耗耐久
        if (blockedDamage >= 3.0f) {
            durabilityLost = 1 + (int) Math.floor(blockedDamage);
        }

        // 如果耐久损失为 0，则不执行任何恢复逻辑
        if (durabilityLost <= 0) return;

        // 逻辑恢复（1 Loss = 1 Heal）
        float healAmount = durabilityLost;

        // 获取当前红血实时数值
        float currentHealth = player.m_21223_(); // 替代 getHealth
        float maxHealth = player.m_21233_();     // 替代 getMaxHealth
        float missingHealth = maxHealth - currentHealth;

        // Example: 10 blocked damage gives 11 points; at 16 of 20 health, 4 restore health and the
        // other 7 raise absorption from 5 to 12.
        if (missingHealth > 0) {
            // 优先填补红心
            float redHeal = Math.min(healAmount, missingHealth);
            player.m_5634_(redHeal); // 替代 heal
            healAmount -= redHeal;
        }

        if (healAmount > 0) {
            // 获取当前吸收实时数值
            float currentAbsorption = player.m_6103_(); // 替代 getAbsorptionAmount
            float maxAbsorption = 20.0f; // 上限为20点吸收

            // 填补吸收，最高不超过 20
            // m_7911_ 替代 setAbsorptionAmount
            player.m_7911_(Math.min(currentAbsorption + healAmount, maxAbsorption));
        }
    }
}

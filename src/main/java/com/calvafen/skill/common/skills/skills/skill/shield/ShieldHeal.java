/*
 * On each shield block, adds 1 health when the player is below maximum, or otherwise 1 absorption
 * up to 20, whatever damage was blocked.
 */
package com.calvafen.skill.common.skills.skills.skill.shield;

import com.calvafen.skill.common.skills.interfaces.IShieldBlockSkill;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

public class ShieldHeal implements IShieldBlockSkill {

    @Override
    public void onShieldBlock(ShieldBlockEvent event, ServerPlayer player) {

        // 1. 优先判定是否处于满血状态
        float currentHealth = player.m_21223_(); // 替代 getHealth
        float maxHealth = player.m_21233_();     // 替代 getMaxHealth

        // 判定：实时血量低于最大上限时治疗
        if (currentHealth < maxHealth) {
            // The whole point goes to health here, even when less than 1 was missing; none of it
            // is passed to absorption.
            player.m_5634_(1.0f); // 替代 heal
        } else {
            // 2. 如果满血，则转化为护盾 (Absorption)
            float currentAbsorption = player.m_6103_(); // 替代 getAbsorptionAmount
            float maxAbsorption = 20.0f; // 上限为20点吸收

            // 填补吸收，最高不超过 20
            // m_7911_ 替代 setAbsorptionAmount
            if (currentAbsorption < maxAbsorption) {
                player.m_7911_(Math.min(currentAbsorption + 1.0f, maxAbsorption));
            }
        }
    }
}

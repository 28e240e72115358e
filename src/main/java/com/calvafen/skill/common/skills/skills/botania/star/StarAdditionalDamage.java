/*
 * Raises the incoming bonus damage by a configured fraction, but only while SkillUtil.hasItem
 * accepts the main-hand item for the star sword id.
 */
package com.calvafen.skill.common.skills.skills.botania.star;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;
import com.calvafen.skillcore.libs.util.SkillUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class StarAdditionalDamage implements IAttackSkill {
    private final float multiplier;

    public StarAdditionalDamage(float multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public float onAttack(LivingHurtEvent event, ServerPlayerEntity attacker, LivingEntity victim, Item mainHand, float currentBonusDamage) {
        if (SkillUtil.hasItem(mainHand, "botania:star_sword")) {
            // Example: with multiplier 0.5 and a bonus of 4, this returns 4 * 1.5 = 6. A zero
            // bonus stays zero, because the bonus is scaled rather than added to.
            return currentBonusDamage * (1+multiplier);
        }
        return currentBonusDamage;
    }
}

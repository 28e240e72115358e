/*
 * Adds a bonus to the running bonus damage it is handed by scaling the attacker's field_71068_ca
 * integer by the configured damage factor.
 */
package com.calvafen.skill.common.skills.skills.apocalypse.damage;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;

public class LevelDamage implements IAttackSkill {
    private final float damage;

    public LevelDamage(float damage) {
        this.damage = damage;
    }

    @Override
    public float onAttack(
            net.minecraftforge.event.entity.living.LivingHurtEvent event,
            net.minecraft.entity.player.ServerPlayerEntity attacker,
            net.minecraft.entity.LivingEntity victim,
            net.minecraft.item.Item mainHand,
            float currentBonusDamage) {

        int currentLevel = attacker.field_71068_ca;
        // With field_71068_ca at 30 and damage 0.5 the bonus is 15.0, and a value of 0 adds
        // nothing.
        float levelBonus = currentLevel * damage;

        return currentBonusDamage + levelBonus;
    }

}

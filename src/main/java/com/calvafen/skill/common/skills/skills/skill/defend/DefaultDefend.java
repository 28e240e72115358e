package com.calvafen.skill.common.skills.skills.skill.defend;

import com.calvafen.skill.common.skills.interfaces.IDefendSkill;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Defence skill that lowers the incoming damage-reduction value by a fixed amount.
 */
public class DefaultDefend implements IDefendSkill {

    private final float reduction;

    public DefaultDefend(float reduction) {
        this.reduction = reduction;
    }

    @Override
    public float onDefend(LivingHurtEvent event, PlayerEntity defender, LivingEntity attacker, Item mainHandItem, float currentDamageReduction) {
        // The result goes below zero: SkillEvent adds the negative total to the damage and clamps
        // the damage itself at 0. For example, 0.2 minus a reduction of 0.5 returns -0.3.
        return currentDamageReduction - reduction;
    }
}

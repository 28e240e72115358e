/*
 * Hurt-event callback in which the player is the one taking damage from an attacker; it takes and
 * returns a float damage value.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public interface IDefendSkill {
    float onDefend(LivingHurtEvent event, PlayerEntity player, LivingEntity attacker, Item tool, float damage);
}

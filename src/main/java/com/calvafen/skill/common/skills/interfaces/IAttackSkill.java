/*
 * Callback for skills run on a LivingHurtEvent caused by the player; it takes the current damage
 * and returns a float, so each implementation yields a damage value.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public interface IAttackSkill {
    float onAttack(LivingHurtEvent event, ServerPlayerEntity player, LivingEntity target, Item tool, float damage);
}

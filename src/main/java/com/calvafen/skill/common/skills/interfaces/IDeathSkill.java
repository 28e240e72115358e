/*
 * Callback for skills run on a LivingDeathEvent, receiving the dying target and the server player
 * involved.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public interface IDeathSkill {
    void onDeath(LivingDeathEvent event, LivingEntity target, ServerPlayerEntity player);
}

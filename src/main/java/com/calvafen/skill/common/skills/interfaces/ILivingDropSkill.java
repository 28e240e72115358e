/*
 * Callback for skills that react to a living entity's drops event, with the server player and the
 * entity whose drops these are.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public interface ILivingDropSkill {
    void onLivingDrop(LivingDropsEvent event, ServerPlayerEntity player, LivingEntity target);
}

/*
 * Callback for when a player picks up experience, given the pickup event, the server player and
 * the orb collected.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public interface IXpSkill {
    void onPickupXp(PlayerXpEvent.PickupXp event, ServerPlayerEntity player, ExperienceOrbEntity orb);
}

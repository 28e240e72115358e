/*
 * Callback for a player right-clicking a block, receiving the Forge interact event and the server
 * player.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public interface IRightClickBlockSkill {
    void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayerEntity player);
}

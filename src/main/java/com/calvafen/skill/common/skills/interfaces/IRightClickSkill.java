/*
 * Callback for right-clicking with an item, passed the interact event, the server player and the
 * item stack involved.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public interface IRightClickSkill {
    void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayerEntity player, ItemStack itemStack);
}

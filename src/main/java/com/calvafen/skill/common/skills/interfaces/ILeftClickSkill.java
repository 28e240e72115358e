/*
 * Client click-input callback that receives the event, a PlayerEntity rather than a server player,
 * and an item.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.InputEvent;

public interface ILeftClickSkill {
    void onLeftClick(InputEvent.ClickInputEvent event, PlayerEntity player, Item item);
}

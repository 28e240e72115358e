/*
 * Client key-input callback that, unlike IKeyInputSkill, also receives the player.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.client.event.InputEvent;

public interface IShiftSkill {
    void onShift(InputEvent.KeyInputEvent event, PlayerEntity player);
}

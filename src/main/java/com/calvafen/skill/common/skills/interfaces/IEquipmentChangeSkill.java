/*
 * Callback for a living equipment change event, given the server player and the items swapped out
 * and in.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;

public interface IEquipmentChangeSkill {
    void onEquipmentChange(LivingEquipmentChangeEvent event, ServerPlayerEntity player, Item fromItem, Item toItem);
}

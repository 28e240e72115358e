/*
 * Hook for the potion-applicable event, given alongside the affected server player.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.event.entity.living.PotionEvent;

public interface IPotionSkill {
    void onPotion(PotionEvent.PotionApplicableEvent event, ServerPlayerEntity player);
}

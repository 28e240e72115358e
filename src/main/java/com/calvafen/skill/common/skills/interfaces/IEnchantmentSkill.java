/*
 * Hook shaped exactly like ITickSkill, taking the category, skill id, server player and a validity
 * flag.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.ServerPlayerEntity;

public interface IEnchantmentSkill {
    void onTick(String category, String id, ServerPlayerEntity player, boolean isValid);
}

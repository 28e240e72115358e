/*
 * Periodic hook taking the category, skill id, server player and a validity flag.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.entity.player.ServerPlayerEntity;

public interface ITickSkill {
    void onTick(String category, String id, ServerPlayerEntity player, boolean isValid);
}

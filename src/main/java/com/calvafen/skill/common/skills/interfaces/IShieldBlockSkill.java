/*
 * Callback contract for shield-block skills; it receives the Forge ShieldBlockEvent and the
 * server-side player.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;

public interface IShieldBlockSkill {
    void onShieldBlock(ShieldBlockEvent event, ServerPlayer player);
}

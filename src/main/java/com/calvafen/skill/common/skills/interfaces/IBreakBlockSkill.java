/*
 * Callback for skills that react to a block break event, given the breaking server player plus the
 * broken block's state and position.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.event.world.BlockEvent;

public interface IBreakBlockSkill {
    void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayerEntity player, BlockState state, BlockPos pos);
}

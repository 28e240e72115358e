/*
 * Radius-0 tiller that hydrates farmland through the parent and then records the position in the
 * world's HydratedFarmlandData.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import com.calvafen.skill.common.skills.skills.manager.HydratedFarmlandData;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class PermanentHydratedLandReclamation extends HydratedLandReclamation {
    @Override
    protected BlockState processTilledState(ServerLevel world, BlockPos pos, BlockState originalState, ServerPlayer player) {
        // Hydrate via the parent, then remember the position
        BlockState state = super.processTilledState(world, pos, originalState, player);

        // Only farmland results are recorded, and only when f_46443_ is false; dirt from coarse
        // dirt is never stored.
        if (state.m_60734_() == Blocks.f_50093_ && !world.f_46443_) {
            HydratedFarmlandData.get(world).addPos(pos);
        }
        return state;
    }
}

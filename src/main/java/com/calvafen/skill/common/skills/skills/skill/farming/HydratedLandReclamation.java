/*
 * Radius-0 variant of LandReclamation that tills only the clicked block. Whenever the result is
 * the farmland block, it sets FarmBlock.f_53243_ to 7 without reading any skill flag, unlike the
 * base hook.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;

public class HydratedLandReclamation extends LandReclamation {
    public HydratedLandReclamation() {
        super(0);
    }

    @Override
    protected BlockState processTilledState(ServerLevel world, BlockPos pos, BlockState originalState, ServerPlayer player) {
        if (originalState.m_60734_() == Blocks.f_50093_) {
            return originalState.m_61124_(FarmBlock.f_53243_, 7);
        }
        // Other results, such as dirt made from coarse dirt, pass through unchanged.
        return originalState;
    }
}

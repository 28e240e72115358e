/*
 * While the skill is active, every 60 ticks it forces one random tick on each bonemealable or crop
 * block in a 7x3x7 box around the player's block position, which is 147 positions. Crop blocks for
 * which m_52307_ holds are skipped. Each ticked block gets a small particle burst.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

public class NatureAura implements ITickSkill {
    /**
     * Horizontal half-width: 3 covers offsets -3 to 3, seven columns on each axis.
     */
    private static final int RADIUS = 3;

    @Override
    public void onTick(String category, String id, ServerPlayer player, boolean isActive) {
        if (!isActive) return;

        // Tick every 3 seconds (60 ticks)
        if ((player.f_19797_ + player.m_19879_()) % 60 != 0) return;

        ServerLevel world = player.m_284548_();
        BlockPos centerPos = player.m_20183_();

        for (int dx = -RADIUS; dx <= RADIUS; dx++) {
            for (int dz = -RADIUS; dz <= RADIUS; dz++) {
                // Check a bit vertically (Y-1 to Y+1)
                for (int dy = -1; dy <= 1; dy++) {
                    BlockPos targetPos = centerPos.m_7918_(dx, dy, dz);
                    BlockState state = world.m_8055_(targetPos);

                    // Non-crop bonemealable blocks get no maturity check, so they receive a tick
                    // on every pulse.
                    if (state.m_60734_() instanceof BonemealableBlock
                            || state.m_60734_() instanceof CropBlock) {

                        // Check maturity for Crops
                        if (state.m_60734_() instanceof CropBlock cropsBlock) {
                            if (cropsBlock.m_52307_(state)) {
                                continue; // Already mature
                            }
                        }

                        // Force a random tick on the block
                        state.m_222972_(world, targetPos, world.f_46441_);

                        // Visual effect
                        world.m_8767_(ParticleTypes.f_123748_,
                                targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 0.3, targetPos.m_123343_() + 0.5,
                                3, 0.3, 0.2, 0.3, 0.0);
                    }
                }
            }
        }
    }
}

/*
 * Applies the positions in HydratedFarmlandData on the server. Trampling is cancelled at stored
 * positions, and at the end of each tick every stored Blocks.f_50093_ block is kept at
 * FarmBlock.f_53243_ value 7. Breaking a block drops its position. All three static handlers are
 * registered through @Mod.EventBusSubscriber and share the per-level object returned by
 * HydratedFarmlandData.get.
 */
package com.calvafen.skill.common.skills.skills.manager;

import java.util.Iterator;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class HydratedFarmlandManager {

    @SubscribeEvent
    public static void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event) {
        if (event.getLevel() instanceof ServerLevel world) {
            HydratedFarmlandData data = HydratedFarmlandData.get(world);
            if (data.getPositions().contains(event.getPos())) {
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Runs only in the END phase, and the ServerLevel cast below relies on the f_46443_ check.
        if (event.phase == TickEvent.Phase.END && !event.level.f_46443_) {
            ServerLevel world = (ServerLevel) event.level;
            HydratedFarmlandData data = HydratedFarmlandData.get(world);

            if (data.getPositions().isEmpty()) return;

            // Removing through the iterator lets the set shrink during the loop without a
            // ConcurrentModificationException. m_77762_ is called by hand because this path
            // bypasses removePos.
            Iterator<BlockPos> iterator = data.getPositions().iterator();
            while (iterator.hasNext()) {
                BlockPos pos = iterator.next();
                // Positions for which m_46749_ fails are skipped and kept for a later tick.
                if (world.m_46749_(pos)) {
                    BlockState state = world.m_8055_(pos);
                    if (state.m_60734_() == Blocks.f_50093_) {
                        // Writes only when the value is below 7, so a block already at 7 triggers
                        // no update.
                        if (state.m_61143_(FarmBlock.f_53243_) < 7) {
                            world.m_7731_(pos, state.m_61124_(FarmBlock.f_53243_, 7), 3);
                        }
                    } else {
                        iterator.remove();
                        data.m_77762_();
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (event.getLevel() instanceof ServerLevel) {
            HydratedFarmlandData.get((ServerLevel) event.getLevel()).removePos(event.getPos());
        }
    }
}

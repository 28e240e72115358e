/*
 * Single-block golden harvest. When the clicked block yields a HarvestResult, the result is
 * applied through performAndCollectDrops and each drop is spawned at the result's target position.
 * The sound plays there and the hand call follows; with no result nothing happens.
 */
package com.calvafen.skill.common.skills.skills.skill.farming.harvesting;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class GoldenHarvesting extends AbstractGoldenHarvesting {

    @Override
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayer player) {
        Level world = event.getLevel();
        if (world.f_46443_) return;

        BlockPos pos = event.getPos();
        BlockState state = world.m_8055_(pos);
        Block block = state.m_60734_();

        HarvestResult result = getHarvestResult(world, pos, state, block);
        if (result != null) {
            List<ItemStack> drops = performAndCollectDrops(world, player, result);
            for (ItemStack drop : drops) {
                // Uses targetPos rather than the clicked position, so sugar cane drops appear
                // where the top block was removed.
                Block.m_49840_(world, result.targetPos(), drop);
            }
            world.m_5594_(null, result.targetPos(), SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0f, 1.0f);
            player.m_21011_(event.getHand(), true);
        }
    }
}

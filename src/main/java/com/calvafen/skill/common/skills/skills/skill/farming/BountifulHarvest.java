/*
 * Adds extra drops when a player breaks a crop block for which m_52307_ holds. The world random is
 * rolled against probability, and on success every drop the block would give for this player and
 * held item is spawned again. Nothing here cancels the event, so these stacks come on top of
 * whatever the break itself yields.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

public class BountifulHarvest implements IBreakBlockSkill {
    /**
     * A roll succeeds when the world random's float is strictly below this value, so 0 never adds
     * drops.
     */
    private final float probability;

    public BountifulHarvest(float probability) {
        this.probability = probability;
    }

    @Override
    public void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayer player, BlockState state, BlockPos pos) {
        ServerLevel world = (ServerLevel) player.m_9236_();

        if (state.m_60734_() instanceof CropBlock) {
            CropBlock cropsBlock = (CropBlock) state.m_60734_();
            if (cropsBlock.m_52307_(state)) {
                // Drop a second copy of the normal drops by chance
                if (world.f_46441_.m_188501_() < probability) {
                    // The drop list is rebuilt from the state, the block entity at pos, the player
                    // and the held item, as a roll separate from the break's own drops.
                    List<ItemStack> normalDrops = Block.m_49874_(
                            state, world, pos, world.m_7702_(pos), player, player.m_21205_()
                    );
                    for (ItemStack drop : normalDrops) {
                        // Each stack is copied before it is spawned, so the computed list's stacks
                        // are never placed into the world themselves.
                        ItemStack extraDrop = drop.m_41777_();
                        Block.m_49840_(world, pos, extraDrop);
                    }
                }
            }
        }
    }
}

/*
 * Gives a chance-based extra drop when a player breaks one configured block. onBreakBlock compares
 * the broken block with breakBlock and draws a float from the player's m_217043_ source. If that
 * float is below probability, it spawns one result item entity at the broken position in the
 * player's level.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;

public class DefaultFarming implements IBreakBlockSkill {
    private final Block breakBlock;
    private final Item result;
    private final float probability;

    public DefaultFarming(Block breakBlock, Item result, float probability) {
        this.breakBlock = breakBlock;
        this.result = result;
        this.probability = probability;
    }

    @Override
    public void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayer player, BlockState state, BlockPos pos) {
        // Only the block itself is compared, so any state of breakBlock qualifies and every other
        // block returns before a random value is drawn.
        if (!state.m_60734_().equals(this.breakBlock)) return;

        float randomValue = player.m_217043_().m_188501_();

        // The test is strictly less-than. With a probability of 0.25, a draw of 0.1 drops the item
        // and a draw of 0.3 does not, and a probability of 0 never drops anything.
        if (randomValue < this.probability) {
            ItemEntity drop = new ItemEntity(
                    player.m_9236_(),
                    pos.m_123341_(), pos.m_123342_(), pos.m_123343_(),
                    new ItemStack(this.result)
            );

            player.m_9236_().m_7967_(drop);
        }
    }
}

/*
 * Feeds ore mining into GoldenEvolutionManager: on each block break, if the stack from m_21205_ is
 * Items.f_42432_ and the broken state carries Forge's ORES tag, that stack and the player are
 * passed to addOreCount.
 */
package com.calvafen.skill.common.skills.skills.skill.golden;

import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;
import com.calvafen.skill.common.skills.skills.manager.GoldenEvolutionManager;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;

public class GoldenPickaxeEvolution implements IBreakBlockSkill {
    @Override
    public void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayer player, BlockState state, BlockPos pos) {
        // The stack is read when the break event fires, so only the item held at that moment can
        // count.
        ItemStack tool = player.m_21205_();
        // 用金镐挖掘矿石时累计计数
        if (tool.m_41720_() == Items.f_42432_ && state.m_204336_(Tags.Blocks.ORES)) {
            GoldenEvolutionManager.addOreCount(tool, player);
        }
    }
}

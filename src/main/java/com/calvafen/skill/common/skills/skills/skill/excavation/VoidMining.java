/*
 * Replaces a pickaxe break of a block on the player's blacklist from VoidMiningConfigManager, the
 * same list AoeMining reads. It cancels the event, sets the position to air, shows the break
 * effect, and wears the tool by one, so the block leaves no drops or experience.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation;

import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;
import com.calvafen.skill.common.skills.skills.manager.VoidMiningConfigManager;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;

/**
 * With a pickaxe in the main hand, blocks in the player's blacklist (VoidMiningConfigManager, edited in
 * the void mining panel) vanish with no drops or experience.
 */
public class VoidMining implements IBreakBlockSkill {

    // 黑名单方块：用镐子挖掘时直接消失，不产生掉落物
    public static final Set<Block> BLACKLIST_BLOCKS = new HashSet<>();

    static {
        BLACKLIST_BLOCKS.add(Blocks.field_196658_i);
        BLACKLIST_BLOCKS.add(Blocks.field_150346_d);
        BLACKLIST_BLOCKS.add(Blocks.field_150348_b);
        BLACKLIST_BLOCKS.add(Blocks.field_150341_Y);
        BLACKLIST_BLOCKS.add(Blocks.field_150347_e);
        BLACKLIST_BLOCKS.add(Blocks.field_150424_aL);
        BLACKLIST_BLOCKS.add(Blocks.field_235406_np_);
        BLACKLIST_BLOCKS.add(Blocks.field_235337_cO_);
        BLACKLIST_BLOCKS.add(Blocks.field_196650_c);
        BLACKLIST_BLOCKS.add(Blocks.field_196654_e);
        BLACKLIST_BLOCKS.add(Blocks.field_196656_g);
    }

    @Override
    public void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayerEntity player, BlockState state, BlockPos pos) {
        Block block = state.func_177230_c();
        // Reads the main hand explicitly, and the damage call at the end applies to that same
        // hand.
        ItemStack heldItem = player.func_184586_b(Hand.MAIN_HAND);

        // 仅限镐子破坏黑名单 (只响应镐子)
        if (!(heldItem.func_77973_b() instanceof PickaxeItem) || !VoidMiningConfigManager.getPlayerBlacklist(player).contains(block)) {
            return;
        }

        IWorld world = event.getWorld();

        // 1. 取消原版破坏逻辑
        event.setCanceled(true);

        // 2. 手动执行破坏，不掉落，耐久 -1

        // A. 手动设置为空气（不触发掉落逻辑）
        world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);

        // B. 触发破坏粒子特效
        if (world instanceof World) {
            // The call is made on the IWorld reference, but only after the World check passes.
            world.func_217379_c(2001, pos, Block.func_196246_j(state));
        }

        // C. 损耗逻辑：手动消耗工具耐久 -1
        heldItem.func_222118_a(1, player, p -> p.func_213334_d(Hand.MAIN_HAND));
    }
}

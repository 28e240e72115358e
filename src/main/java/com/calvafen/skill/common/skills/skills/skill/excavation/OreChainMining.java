/*
 * Mines a vein of identical blocks when the broken block carries the ores tag or is in the
 * player's list from OreMiningConfigManager. onBreakBlock guards against re-entry with a static
 * set of player ids, then hands the work to executeChainMiningCore. AoeMining also calls that core
 * directly, with a different chain start and drop point. The core searches breadth-first through
 * 26 neighbours and breaks only blocks equal to the target Block. Their drops and experience spawn
 * at one drop point, and the tool wears per block.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation;

import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;
import com.calvafen.skill.common.skills.skills.manager.OreMiningConfigManager;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.world.BlockEvent;

public class OreChainMining implements IBreakBlockSkill {

    /**
     * The finally block in onBreakBlock removes the id, so an exception during the chain cannot
     * lock a player out. Calls that come through AoeMining do not add to this set.
     */
    private static final Set<UUID> CHAINING_PLAYERS = new HashSet<>();
    // 最大连锁数量限制，防止卡服
    private static final int MAX_CHAIN_BLOCKS = 64;

    // --- 挖掘触发 ---

    @Override
    public void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayerEntity player, BlockState state, BlockPos pos) {
        // 正在连锁中的玩家不重复触发
        if (CHAINING_PLAYERS.contains(player.func_110124_au())) {
            return;
        }

        ServerWorld world = (ServerWorld) event.getWorld();
        net.minecraft.block.Block targetBlock = state.func_177230_c();

        // 1. 触发条件检查：矿石，或玩家在连锁挖矿面板中加入的方块
        if (!state.func_235714_a_(Tags.Blocks.ORES) && !OreMiningConfigManager.isVeinMiningBlock((net.minecraft.server.level.ServerPlayer) player, (net.minecraft.world.level.block.Block) targetBlock)) {
            return;
        }

        BlockPos startPos = event.getPos();

        CHAINING_PLAYERS.add(player.func_110124_au());

        try {
            // 调用核心逻辑，传入起点和掉落中心点（都是 startPos）
            executeChainMiningCore(world, player, startPos, startPos, targetBlock, player.func_184614_ca());

        } finally {
            CHAINING_PLAYERS.remove(player.func_110124_au());
        }
    }

    // --- 核心连锁逻辑 (BFS算法) ---

    /**
     * 执行连锁挖掘的核心逻辑，处理连锁破坏和掉落物生成。
     * @param world 世界对象
     * @param player 玩家
     * @param chainStartPos 连锁方块搜索起点，作为 BFS 探测原点
     * @param dropCenterPos 统一掉落点，所有方块的 Drops 和 Exp 都将在此处生成
     * @param targetBlock 连锁目标方块
     * @param tool 工具ItemStack
     */
    public static void executeChainMiningCore(ServerWorld world, ServerPlayerEntity player,
                                        BlockPos chainStartPos, BlockPos dropCenterPos,
                                        net.minecraft.block.Block targetBlock, ItemStack tool) {

        // When chainStartPos differs from dropCenterPos, as in AoeMining, the start block is
        // broken too, and its drops are moved to dropCenterPos.
        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();

        queue.add(chainStartPos);
        visited.add(chainStartPos);

        int blocksMined = 0;

        // Three conditions are checked before each position: the queue is empty, 64 blocks have
        // been broken, or the tool stack has been emptied by wear.
        while (!queue.isEmpty() && blocksMined < MAX_CHAIN_BLOCKS && !tool.func_190926_b()) {
            BlockPos currentPos = queue.poll();
            BlockState currentState = world.func_180495_p(currentPos);

            // 检查当前方块是否仍然是目标矿石
            if (currentState.func_177230_c() != targetBlock) {
                // Non-matching positions are dropped without expanding, so the vein grows only
                // through matching blocks. The comparison is on Block, so different states of the
                // same block still match.
                continue; // 目标已破坏或变化
            }

            // 工具采集等级检查
            if (currentState.func_235783_q_() && !tool.func_150998_b(currentState)) {
                // The first block the tool cannot harvest ends the whole chain instead of being
                // skipped.
                break; // 当前工具不适合，终止连锁
            }

            // 执行破坏和生成掉落物 (跳过掉落中心点)
            if (!currentPos.equals(dropCenterPos)) {
                TileEntity tileEntity = world.func_175625_s(currentPos);

                // 在掉落中心点 dropCenterPos 生成掉落物
                Block.func_220054_a(currentState, world, dropCenterPos, tileEntity, player, tool);

                // 生成经验球
                int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);
                int silkTouch = EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool);
                int exp = currentState.getExpDrop(world, currentPos, fortune, silkTouch);
                if (exp > 0) {
                    currentState.func_177230_c().func_180637_b(world, dropCenterPos, exp);
                }

                // 设置为空气
                world.func_217377_a(currentPos, false);
                // 触发破坏粒子
                world.func_217379_c(2001, currentPos, Block.func_196246_j(currentState));

                // 消耗工具耐久
                tool.func_179548_a(world, currentState, currentPos, player);

                // 玩家疲劳度惩罚
                player.func_71020_j(0.0005f);
                // Counting happens only inside this branch, so the drop centre never uses up any
                // of the 64.
                blocksMined++;
            }

            // 26 方向探测，查找同类方块 (BFS)
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    for (int z = -1; z <= 1; z++) {
                        if (x == 0 && y == 0 && z == 0) continue; // 跳过自身

                        BlockPos neighbor = currentPos.func_177982_a(x, y, z);

                        if (!visited.contains(neighbor)) {
                            // 无论邻居方块是不是目标矿石，都必须加入 visited 和 queue
                            // 且不检查方块类型，让循环顶部的逻辑来决定是否破坏或继续探测。
                            visited.add(neighbor);
                            queue.add(neighbor);
                        }
                    }
                }
            }
        }
    }
}

/*
 * Fells connected wood-tagged blocks when a wood block is broken with an axe. It walks outward
 * breadth-first through all 26 neighbours of each wood block, starting from the broken one. Drops
 * and experience from every felled block spawn at the start position, and the held tool wears once
 * per block. A static set of player ids blocks re-entry while a felling runs, and the finally
 * block removes the id even if an exception is thrown.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation;

import com.calvafen.skill.common.skills.interfaces.IBreakBlockSkill;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;

public class Lumberjack implements IBreakBlockSkill {

    // 记录正在执行连锁破坏的玩家，防止重复触发
    private static final Set<UUID> CHOPPING_PLAYERS = new HashSet<>();
    // 最大连锁方块数量，防止大树倒塌引起卡服
    private static final int MAX_CHOP_BLOCKS = 256;

    @Override
    public void onBreakBlock(BlockEvent.BreakEvent event, ServerPlayerEntity player, BlockState state, BlockPos pos) {
        // 检查玩家是否已在连锁中
        if (CHOPPING_PLAYERS.contains(player.func_110124_au())) return;

        ServerWorld world = (ServerWorld) event.getWorld();
        ItemStack tool = player.func_184614_ca();

        // 1. 基础检查：斧头 + 木头标签 (BlockTags.field_200031_h)
        if (!(tool.func_77973_b() instanceof AxeItem) || !BlockTags.field_200031_h.func_230235_a_(state.func_177230_c())) {
            return;
        }

        BlockPos startPos = event.getPos();
        CHOPPING_PLAYERS.add(player.func_110124_au());

        try {
            // 2. 连锁逻辑（包含斜向和上下左右）: 使用 BFS

            Queue<BlockPos> queue = new LinkedList<>();
            Set<BlockPos> visited = new HashSet<>();

            // The start block is expanded but never broken here; the normal break that fired the
            // event removes it.
            queue.add(startPos);
            visited.add(startPos);

            int blocksMined = 0;
            while (!queue.isEmpty() && blocksMined < MAX_CHOP_BLOCKS) {
                BlockPos currentPos = queue.poll();

                // 破坏当前方块（起点除外）
                if (!currentPos.equals(startPos)) {
                    BlockState currentState = world.func_180495_p(currentPos);

                    // 只处理木头标签方块
                    if (!BlockTags.field_200031_h.func_230235_a_(currentState.func_177230_c())) {
                        // Non-wood positions are neither broken nor expanded, so the search never
                        // spreads through air or other blocks. This keeps the visited set near the
                        // tree.
                        continue;
                    }

                    // 工具已损坏则停止
                    if (player.func_184614_ca().func_190926_b()) break;

                    // 执行破坏 (Lumberjack 属于快速破坏，不触发 BreakEvent，但会调用原版逻辑生成掉落物)
                    TileEntity tileEntity = world.func_175625_s(currentPos);
                    Block.func_220054_a(currentState, world, startPos, tileEntity, player, player.func_184614_ca());

                    // Experience uses enchantment levels of zero, unlike the pickaxe skills in
                    // this package.
                    int exp = currentState.getExpDrop(world, currentPos, 0, 0);
                    if (exp > 0) currentState.func_177230_c().func_180637_b(world, startPos, exp);

                    world.func_217377_a(currentPos, false);
                    world.func_217379_c(2001, currentPos, Block.func_196246_j(currentState));
                    player.func_184614_ca().func_179548_a(world, currentState, currentPos, player); // 消耗工具耐久

                    // 玩家疲劳度惩罚：每方块消耗 0.0005f
                    player.func_71020_j(0.0005f);

                    blocksMined++;
                }

                // 探测 26 个方向寻找目标（含斜向）
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            if (x == 0 && y == 0 && z == 0) continue; // 跳过原点

                            BlockPos neighbor = currentPos.func_177982_a(x, y, z);
                            // Marking a position when it is queued means it is queued only once,
                            // even when several wood blocks touch it.
                            if (!visited.contains(neighbor)) {
                                visited.add(neighbor);

                                // 放入队列，等待下一轮 BFS 检查
                                queue.add(neighbor);
                            }
                        }
                    }
                }
            }
        } finally {
            CHOPPING_PLAYERS.remove(player.func_110124_au());
        }
    }
}

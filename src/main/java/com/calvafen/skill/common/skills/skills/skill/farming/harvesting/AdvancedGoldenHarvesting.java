/*
 * Chain harvesting that starts only from a clicked block yielding a HarvestResult. A breadth-first
 * search then covers all 26 surrounding positions and harvests each reachable block
 * getHarvestResult accepts, through the base class's performAndCollectDrops. The search spreads
 * only through blocks isChainable accepts, whether or not they give a result. It stops when the
 * queue empties or either limit of 256 is reached. Drops are pooled, merged by item and spawned
 * together at the clicked block, with one sound for the whole chain.
 */
package com.calvafen.skill.common.skills.skills.skill.farming.harvesting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class AdvancedGoldenHarvesting extends AbstractGoldenHarvesting {
    private static final int MAX_HARVEST = 256;
    /**
     * Counts every dequeued position, including non-chainable ones, so it usually ends the search
     * before MAX_HARVEST. The first block alone queues 26 neighbours.
     */
    private static final int MAX_SEARCH = 256;

    @Override
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayer player) {
        Level world = event.getLevel();
        if (world.f_46443_) return;

        BlockPos initialPos = event.getPos();
        BlockState initialState = world.m_8055_(initialPos);
        Block targetBlock = initialState.m_60734_();

        // 确保初始点击的方块是成熟的可收获作物，否则不触发连锁收获
        HarvestResult initialResult = getHarvestResult(world, initialPos, initialState, targetBlock);
        // With no result at the clicked block nothing happens, even if harvestable crops lie next
        // to it.
        if (initialResult == null) {
            return;
        }

        Queue<BlockPos> queue = new LinkedList<>();
        Set<BlockPos> visited = new HashSet<>();
        List<ItemStack> allDrops = new ArrayList<>();

        queue.add(initialPos);
        // Positions are marked visited when queued, not when polled, so no position enters the
        // queue twice.
        visited.add(initialPos);

        int harvestedCount = 0;
        int searchedCount = 0;
        boolean playedSound = false;

        // The FIFO queue visits nearer positions first, so when a cap is hit it is the farthest
        // crops that are left.
        while (!queue.isEmpty() && harvestedCount < MAX_HARVEST && searchedCount < MAX_SEARCH) {
            BlockPos currentPos = queue.poll();
            BlockState currentState = world.m_8055_(currentPos);
            Block currentBlock = currentState.m_60734_();

            searchedCount++;

            // Only chainable blocks spread the search; any other position still counts toward
            // MAX_SEARCH but ends that branch.
            if (isChainable(currentState)) {
                // 未成熟的作物不会被收获，因此结果需要判空
                HarvestResult result = getHarvestResult(world, currentPos, currentState, currentBlock);
                if (result != null) {
                    List<ItemStack> drops = performAndCollectDrops(world, player, result);
                    allDrops.addAll(drops);
                    harvestedCount++;

                    // The sound plays once, at the first harvested position.
                    if (!playedSound) {
                        world.m_5594_(null, currentPos, SoundEvents.f_11838_, SoundSource.BLOCKS, 1.0f, 1.0f);
                        playedSound = true;
                    }
                }

                // 即使当前作物未成熟，依然向周围 26 个相邻位置扩展搜索
                for (int x = -1; x <= 1; x++) {
                    for (int y = -1; y <= 1; y++) {
                        for (int z = -1; z <= 1; z++) {
                            if (x != 0 || y != 0 || z != 0) {
                                BlockPos neighbor = currentPos.m_7918_(x, y, z);
                                if (!visited.contains(neighbor)) {
                                    visited.add(neighbor);
                                    queue.add(neighbor);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Drops are spawned and the hand call is made only if at least one block was harvested.
        if (harvestedCount > 0) {
            spawnMergedDrops((ServerLevel) world, initialPos, allDrops);
            player.m_21011_(event.getHand(), true);
        }
    }

    private void spawnMergedDrops(ServerLevel level, BlockPos startPos, List<ItemStack> allDrops) {
        // Stacks are pooled by Item alone, so only item type and count carry over to the spawned
        // entities.
        Map<Item, Integer> mergedDrops = new HashMap<>();

        for (ItemStack stack : allDrops) {
            mergedDrops.put(
                    stack.m_41720_(),
                    mergedDrops.getOrDefault(stack.m_41720_(), 0) + stack.m_41613_()
            );
        }

        for (Map.Entry<Item, Integer> entry : mergedDrops.entrySet()) {
            Item item = entry.getKey();
            int totalCount = entry.getValue();

            while (totalCount > 0) {
                // Each pooled count is split into stacks no larger than item.m_41459_(); 150 with
                // a limit of 64 spawns 64, 64 and 22.
                int stackSize = Math.min(totalCount, item.m_41459_());
                totalCount -= stackSize;

                ItemStack finalStack = new ItemStack(item, stackSize);

                // 直接在起始方块中心生成物品实体
                double x = startPos.m_123341_() + 0.5D;
                double y = startPos.m_123342_() + 0.5D;
                double z = startPos.m_123343_() + 0.5D;
                ItemEntity itemEntity = new ItemEntity(level, x, y, z, finalStack);
                itemEntity.m_20334_(0.0D, 0.2D, 0.0D);
                level.m_7967_(itemEntity);
            }
        }
    }
}

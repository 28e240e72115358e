/*
 * Turns a clicked crop block into a harvest and returns its drops for the caller to spawn.
 * getHarvestResult tries each processor in PROCESSORS and returns the first non-null
 * HarvestResult, or null. Callers stop on null; otherwise they pass the result to
 * performAndCollectDrops on a server world. That method rolls loot from the block, removes one
 * base item when replanting, may add a golden bonus item, and then updates the world. Both static
 * tables are filled once in the static block and are shared by every subclass instance.
 */
package com.calvafen.skill.common.skills.skills.skill.farming.harvesting;

import com.calvafen.skill.common.init.ItemInit;
import com.calvafen.skill.common.skills.interfaces.IRightClickBlockSkill;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CocoaBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.MelonBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.PumpkinBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractGoldenHarvesting implements IRightClickBlockSkill {

    /**
     * Keyed by the HarvestResult base item; a base item with no entry never gets a bonus roll.
     */
    protected static final Map<Item, Item> GOLDEN_FOOD_MAP = new HashMap<>();

    /**
     * newState is written back when replanting, or the block is broken instead. baseItem drives
     * both the seed deduction and the golden lookup. targetPos can differ from the clicked
     * position, as the sugar cane processor shows.
     */
    protected record HarvestResult(BlockState newState, Item baseItem, BlockPos targetPos) {}

    @FunctionalInterface
    protected interface CropProcessor {
        /**
         * Returns null to mean this processor does not apply, so the next one in PROCESSORS is
         * tried.
         */
        HarvestResult process(Level world, BlockPos pos, BlockState state, Block block);
    }

    /**
     * Tried in insertion order, and the first non-null result wins.
     */
    protected static final List<CropProcessor> PROCESSORS = new ArrayList<>();

    static {
        // === 食物注册表 ===
        GOLDEN_FOOD_MAP.put(Items.f_42619_, Items.f_42677_);
        // These .get() calls run when the class is first initialised, so the ItemInit entries must
        // be obtainable by then.
        GOLDEN_FOOD_MAP.put(Items.f_42620_, ItemInit.GOLDEN_POTATO.get());
        GOLDEN_FOOD_MAP.put(Items.f_42404_, ItemInit.GOLDEN_WHEAT.get());
        GOLDEN_FOOD_MAP.put(Items.f_42733_, ItemInit.GOLDEN_BEETROOT.get());
        GOLDEN_FOOD_MAP.put(Items.f_42533_, ItemInit.GOLDEN_COCOA_BEANS.get());
        GOLDEN_FOOD_MAP.put(Items.f_42575_, Items.f_42546_);

        // === 作物处理器注册 ===
        PROCESSORS.add((world, pos, state, block) -> {
            if (block instanceof CropBlock crop && crop.m_52307_(state)) {
                // The base item is the item of the stack the crop returns from m_7397_, so that
                // item has one taken from the drops on replanting.
                return new HarvestResult(crop.m_52289_(0), crop.m_7397_(world, pos, state).m_41720_(), pos);
            }
            return null;
        });
        PROCESSORS.add((world, pos, state, block) -> {
            // Accepted only when the property reads exactly 3; any other value gives null.
            if (block instanceof NetherWartBlock && state.m_61143_(NetherWartBlock.f_54967_) == 3) {
                return new HarvestResult(state.m_61124_(NetherWartBlock.f_54967_, 0), Items.f_42588_, pos);
            }
            return null;
        });
        PROCESSORS.add((world, pos, state, block) -> {
            if (block instanceof CocoaBlock && state.m_61143_(CocoaBlock.f_51736_) == 2) {
                return new HarvestResult(state.m_61124_(CocoaBlock.f_51736_, 0), Items.f_42533_, pos);
            }
            return null;
        });
        PROCESSORS.add((world, pos, state, block) -> {
            if (block instanceof MelonBlock) {
                // Melon and pumpkin yield the default state of Blocks.f_50016_.
                // performAndCollectDrops tests that state with m_60795_ to choose between breaking
                // the block and setting the state.
                return new HarvestResult(Blocks.f_50016_.m_49966_(), Items.f_42575_, pos);
            }
            if (block instanceof PumpkinBlock) {
                return new HarvestResult(Blocks.f_50016_.m_49966_(), Items.f_42046_, pos);
            }
            return null;
        });
        PROCESSORS.add((world, pos, state, block) -> {
            if (block instanceof SugarCaneBlock) {
                // Climbs to the highest connected block of the same type; clicking the bottom of a
                // three-high column at y 64 leaves targetPos at y 66.
                BlockPos targetPos = pos;
                while (world.m_8055_(targetPos.m_7494_()).m_60713_(Blocks.f_50130_)) {
                    targetPos = targetPos.m_7494_();
                }
                // Harvests only if the top block sits on another of its type, so y 65 matches and
                // y 66 is removed. A one-block column returns null, and each call removes a single
                // block.
                if (world.m_8055_(targetPos.m_7495_()).m_60713_(Blocks.f_50130_)) {
                    return new HarvestResult(Blocks.f_50016_.m_49966_(), Items.f_41909_, targetPos);
                }
            }
            return null;
        });
    }

    protected boolean isChainable(BlockState state) {
        // Checks the block class only, not the state, so a block passing here can still get a null
        // result from getHarvestResult.
        Block block = state.m_60734_();
        return block instanceof CropBlock || block instanceof NetherWartBlock || block instanceof CocoaBlock ||
                block instanceof MelonBlock || block instanceof PumpkinBlock || block instanceof SugarCaneBlock;
    }

    protected HarvestResult getHarvestResult(Level world, BlockPos pos, BlockState state, Block block) {
        for (CropProcessor processor : PROCESSORS) {
            HarvestResult result = processor.process(world, pos, state, block);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    protected List<ItemStack> performAndCollectDrops(Level world, ServerPlayer player, HarvestResult result) {
        BlockPos targetPos = result.targetPos();
        // Read at targetPos rather than taken from the caller, so sugar cane loot comes from the
        // top block that is removed.
        BlockState targetState = world.m_8055_(targetPos);
        BlockState newState = result.newState();
        Item baseItem = result.baseItem();
        ServerLevel serverWorld = (ServerLevel) world;

        LootParams.Builder builder = new LootParams.Builder(serverWorld)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(targetPos))
                .m_287286_(LootContextParams.f_81463_, player.m_21205_())
                .m_287289_(LootContextParams.f_81455_, player)
                .m_287286_(LootContextParams.f_81461_, targetState);

        // Loot is rolled before the world changes below, so it reflects the state as harvested.
        List<ItemStack> rawDrops = targetState.m_287290_(builder);
        List<ItemStack> finalDrops = new ArrayList<>();

        // 重新种下时扣除一个种子；直接破坏（新状态为空气）时不扣除
        boolean isReplanting = !newState.m_60795_();
        // Without replanting nothing is deducted. Otherwise only the first stack of baseItem loses
        // one: drops of 3 base and 1 other become 2 and 1, and a lone single base item is left
        // out.
        boolean seedDeducted = !isReplanting;

        for (ItemStack drop : rawDrops) {
            if (!seedDeducted && drop.m_41720_() == baseItem) {
                drop.m_41774_(1);
                seedDeducted = true;
            }
            if (!drop.m_41619_()) {
                finalDrops.add(drop);
            }
        }

        // 约 1/9 的概率额外掉落对应的金色食物
        Item goldenFoodItem = GOLDEN_FOOD_MAP.get(baseItem);
        // Rolls once per call, so 256 chained harvests give about 28 extra items at the commented
        // rate. The bonus stack is never shrunk.
        if (goldenFoodItem != null && world.f_46441_.m_188501_() < 0.1111f) {
            finalDrops.add(new ItemStack(goldenFoodItem));
        }

        if (isReplanting) {
            world.m_46597_(targetPos, newState);
        } else {
            world.m_46961_(targetPos, false);
        }

        // Nothing is spawned here; each caller places the drops itself.
        return finalDrops;
    }
}

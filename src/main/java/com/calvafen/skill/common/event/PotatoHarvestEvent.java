/*
 * Replaces the normal break of the f_50250_ crop while it is partly grown, when the
 * POISONOUS_POTATO_DROP config is on. The break event is cancelled, and the block is cleared by
 * hand, with a level event and at least one f_42675_ item dropped at its position.
 */
package com.calvafen.skill.common.event;

import com.calvafen.skill.libs.config.CommonConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PotatoHarvestEvent {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        Level world = (Level) event.getLevel();
        if (world.f_46443_) return;

        BlockState state = event.getState();
        BlockPos pos = event.getPos();

        // 受配置项控制
        if (state.m_60734_() == Blocks.f_50250_ && CommonConfig.POISONOUS_POTATO_DROP.get()) {
            int age = state.m_61143_(CropBlock.f_52244_);

            // Only ages 1 to 6 qualify; age 0 and age 7 fall through to the game's usual break and
            // drops.
            if (age > 0 && age < 7) {
                event.setCanceled(true);
                // The event was cancelled on the line above, so the block must be set to the
                // f_50016_ default state here or it would stay in place.
                world.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                world.m_46796_(2001, pos, Block.m_49956_(state));
                int count = 1 + world.f_46441_.m_188503_(2);
                Block.m_49840_(world, pos, new ItemStack(Items.f_42675_, count));
            }
        }
    }
}

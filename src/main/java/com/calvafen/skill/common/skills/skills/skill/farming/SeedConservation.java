/*
 * Chance to plant a seed without spending it, on a right-click on farmland with air directly
 * above. If the held item yields a plant that can survive there, a 50% roll places it, plays a
 * sound, swings and cancels the event. This code never shrinks the stack, and the slot is resent
 * so the client shows the kept item. On a failed roll nothing is cancelled, so normal use goes
 * ahead.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import com.calvafen.skill.common.skills.interfaces.IRightClickBlockSkill;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class SeedConservation implements IRightClickBlockSkill {

    @Override
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayer player) {
        ServerLevel world = player.m_284548_();
        ItemStack stack = event.getItemStack();
        BlockPos pos = event.getPos();

        // Validate Farmland
        if (world.m_8055_(pos).m_60734_() != Blocks.f_50093_) {
            return;
        }

        BlockPos abovePos = pos.m_7494_();
        // This check accepts only air, stricter than LandReclamation's air-or-replaceable test.
        if (!world.m_46859_(abovePos)) {
            return;
        }

        BlockState plantState = getPlantState(world, abovePos, stack);
        // A plant that can't live on farmland (nether wart) would pop off and drop an item.
        if (plantState == null || !plantState.m_60710_(world, abovePos)) {
            return;
        }

        // Process chance
        if (world.f_46441_.m_188501_() < 0.5f) {
            world.m_7731_(abovePos, plantState, 3);
            world.m_5594_(null, abovePos, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0f, 1.0f);

            player.m_21011_(event.getHand(), true);
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);

            // Resync the used slot with the client
            int slotIndex = event.getHand() == InteractionHand.MAIN_HAND
                    ? player.m_150109_().f_35977_ + 36
                    : 45;
            // The packet carries the menu's container id and the state id from m_182425_, along
            // with the unchanged stack, overwriting the client's copy.
            player.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(
                    player.f_36095_.f_38840_,
                    player.f_36095_.m_182425_(),
                    slotIndex,
                    stack
            ));
        }
    }

    /**
     * Tries the item itself as an IPlantable first, then a BlockItem whose block is IPlantable; an
     * empty stack or any other item gives null.
     */
    private BlockState getPlantState(ServerLevel world, BlockPos pos, ItemStack stack) {
        if (stack.m_41619_()) return null;

        if (stack.m_41720_() instanceof IPlantable) {
            return ((IPlantable) stack.m_41720_()).getPlant(world, pos);
        }

        if (stack.m_41720_() instanceof BlockItem) {
            Block block = ((BlockItem) stack.m_41720_()).m_40614_();
            if (block instanceof IPlantable) {
                return ((IPlantable) block).getPlant(world, pos);
            }
        }

        return null;
    }
}

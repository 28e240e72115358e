/*
 * Tills a square of ground when a player right-clicks with the main hand holding an item in the
 * ItemTags.f_271298_ tag. The clicked block must itself be tillable. Each target at the same
 * height whose upper neighbour is open is tilled through getTilledState, passed through the
 * overridable processTilledState hook, and placed. It may then get a random crop when save_seeds
 * is active, and it costs one durability point. If anything was tilled, a sound plays, the arm
 * swings and the event is cancelled with SUCCESS. Skill flags come from the player's SKILL_CAP
 * capability.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import com.calvafen.skill.common.skills.interfaces.IRightClickBlockSkill;
import com.calvafen.skill.common.skills.skills.manager.CropHelper;
import com.calvafen.skill.common.skills.skills.manager.HydratedFarmlandData;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ToolActions;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class LandReclamation implements IRightClickBlockSkill {
    /**
     * Half-width of the square: 1 covers 3x3 = 9 positions, 0 only the clicked block, and a
     * negative value makes the loops run zero times.
     */
    protected final int radius;

    public LandReclamation(int radius) {
        this.radius = radius;
    }

    @Override
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event, ServerPlayer player) {
        ServerLevel world = (ServerLevel) event.getLevel();

        // Only handle the main hand
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        ItemStack stack = event.getItemStack();
        if (!stack.m_204117_(ItemTags.f_271298_)) {
            return;
        }

        BlockPos centerPos = event.getPos();
        // Validate center block
        if (getTilledState(world, centerPos, player, stack) == null) {
            return;
        }

        boolean tilledAny = false;

        // Capability for seeds
        ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                // Once m_41619_ reports the stack empty, such as after the tool breaks, each
                // remaining row breaks at once and nothing more is tilled.
                if (stack.m_41619_()) break;

                BlockPos targetPos = centerPos.m_7918_(dx, 0, dz);

                // Check space above
                BlockPos abovePos = targetPos.m_7494_();
                BlockState aboveState = world.m_8055_(abovePos);

                // Positions whose upper neighbour fails both checks are skipped, so ground under a
                // blocking block is left alone and costs nothing.
                if (!world.m_46859_(abovePos) && !aboveState.m_247087_()) {
                    continue;
                }

                BlockState tilledState = getTilledState(world, targetPos, player, stack);
                if (tilledState == null) {
                    continue;
                }

                // Allow variants to process state
                tilledState = processTilledState(world, targetPos, tilledState, player);

                // Set block
                world.m_7731_(targetPos, tilledState, 3);
                tilledAny = true;

                // Handle Auto-Seeding, only on farmland (coarse dirt tills to plain dirt)
                if (cap != null && isAutoSowActive(cap) && tilledState.m_60734_() instanceof FarmBlock) {
                    // This is a 50% roll per tilled farmland, so a full 3x3 of farmland sows about
                    // 4.5 crops on average.
                    if (world.f_46441_.m_188501_() < 0.5f) {
                        world.m_7731_(abovePos, CropHelper.getRandomCropState(), 3);
                    }
                }

                if (!player.m_7500_()) {
                    // One point per tilled block, so a 3x3 pass costs up to 9. The callback given
                    // to m_41622_ calls m_21190_ with the event's hand.
                    stack.m_41622_(1, player, p -> p.m_21190_(event.getHand()));
                }
            }
        }

        // The event is cancelled only after a real change, so clicks that till nothing fall
        // through to normal handling.
        if (tilledAny) {
            world.m_5594_(null, centerPos, SoundEvents.f_11955_, SoundSource.BLOCKS, 1.0f, 1.0f);
            player.m_21011_(event.getHand(), true);
            event.setCanceled(true);
            event.setCancellationResult(InteractionResult.SUCCESS);
        }
    }

    /**
     * Default hook for farmland: hydrated_till_ii both records the position in
     * HydratedFarmlandData and sets f_53243_ to 7, while hydrated_till_i only sets the value.
     * Because ii is checked first, a player with both still gets the position recorded. With no
     * capability, or for any other block, the state is returned unchanged.
     */
    protected BlockState processTilledState(ServerLevel world, BlockPos pos, BlockState originalState, ServerPlayer player) {
        if (originalState.m_60734_() == Blocks.f_50093_) {
            ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
            if (cap != null) {
                if (isPermanentHydratedActive(cap)) {
                    HydratedFarmlandData.get(world).addPos(pos);
                    return originalState.m_61124_(FarmBlock.f_53243_, 7);
                } else if (isHydratedActive(cap)) {
                    return originalState.m_61124_(FarmBlock.f_53243_, 7);
                }
            }
        }
        return originalState;
    }

    /**
     * Returns the block state the position would become, or null if it is not tillable. The
     * block's own HOE_TILL tool-modified state is tried first. Otherwise three listed blocks
     * become farmland's default state and f_50546_ becomes f_50493_'s default state.
     */
    private static BlockState getTilledState(Level world, BlockPos pos, ServerPlayer player, ItemStack stack) {
        BlockState state = world.m_8055_(pos);
        // The hit always targets the UP face at the block centre, whatever the player actually
        // clicked, so every position is judged as if clicked from above.
        BlockHitResult hitResult = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
        UseOnContext context = new UseOnContext(world, player, InteractionHand.MAIN_HAND, stack, hitResult);

        BlockState toolModified = state.getToolModifiedState(context, ToolActions.HOE_TILL, false);
        if (toolModified != null) {
            return toolModified;
        }

        Block block = state.m_60734_();
        if (block == Blocks.f_50440_ || block == Blocks.f_50493_ || block == Blocks.f_50034_) {
            return Blocks.f_50093_.m_49966_();
        }
        if (block == Blocks.f_50546_) {
            return Blocks.f_50493_.m_49966_();
        }
        return null;
    }

    /**
     * Each flag check builds a new ResourceLocation and queries the "farming" category on the
     * capability.
     */
    protected boolean isAutoSowActive(ISkillData cap) {
        return cap.isActive("farming", new ResourceLocation("skill", "save_seeds"));
    }

    protected boolean isPermanentHydratedActive(ISkillData cap) {
        return cap.isActive("farming", new ResourceLocation("skill", "hydrated_till_ii"));
    }

    protected boolean isHydratedActive(ISkillData cap) {
        return cap.isActive("farming", new ResourceLocation("skill", "hydrated_till_i"));
    }
}

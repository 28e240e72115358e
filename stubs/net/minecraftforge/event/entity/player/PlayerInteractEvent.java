// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent: a player right-clicks an item, block or entity, or left-clicks a block (Forge is not to be had).
package net.minecraftforge.event.entity.player;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final Hand hand;
    private final net.minecraft.core.BlockPos pos;
    @Nullable
    private final Direction face;
    private ActionResultType cancellationResult = ActionResultType.PASS;

    protected PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, @Nullable Direction face) {
        super(player);
        this.hand = hand;
        this.pos = pos.func_185334_h();
        this.face = face;
    }

    public Hand getHand() {
        return hand;
    }

    /** The stack in the hand, read from the player now (as Forge does). */
    public net.minecraft.world.item.ItemStack getItemStack() {
        return getPlayer().func_184586_b(hand);
    }

    public net.minecraft.core.BlockPos getPos() {
        return pos;
    }

    @Nullable
    public Direction getFace() {
        return face;
    }

    /** 1.16 name; the player's world */
    public Level getWorld() {
        return (Level) getPlayer().field_70170_p;
    }

    /** 1.20 name */
    public Level getLevel() {
        return getWorld();
    }

    /**
     * Forge hands this value back through getCancellationResult, but this stub has no getter, so
     * what is set here is never read back.
     */
    public void setCancellationResult(ActionResultType result) {
        this.cancellationResult = result;
    }

    /** 1.20's result type, converted by name */
    public void setCancellationResult(net.minecraft.world.InteractionResult result) {
        // Where Forge 1.20 simply stores the result, here a name with no ActionResultType constant
        // makes valueOf throw IllegalArgumentException.
        setCancellationResult(ActionResultType.valueOf(result.name()));
    }

    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(PlayerEntity player, Hand hand) {
            super(player, hand, player.func_233580_cy_(), null);
        }
    }

    @Cancelable
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(PlayerEntity player, Hand hand, BlockPos pos, BlockRayTraceResult hitVec) {
            super(player, hand, pos, hitVec.func_216354_b());
        }
    }

    @Cancelable
    public static class LeftClickBlock extends PlayerInteractEvent {
        public LeftClickBlock(PlayerEntity player, BlockPos pos, Direction face) {
            super(player, Hand.MAIN_HAND, pos, face);
        }
    }

    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand, target.func_233580_cy_(), null);
        }
    }
}

// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerEvent: the base of the events about a player, with break speed, harvest check and clone (Forge is not to be had).
package net.minecraftforge.event.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerEvent extends LivingEvent {
    private final Player player;

    public PlayerEvent(PlayerEntity player) {
        super(player);
        this.player = (Player) player;
    }

    /** 1.16 name */
    public Player getPlayer() {
        return player;
    }

    /** 1.20 name */
    @Override
    public Player getEntity() {
        return player;
    }

    /** How fast the player digs a block; set a new speed, or cancel to not dig at all. */
    @Cancelable
    public static class BreakSpeed extends PlayerEvent {
        private final net.minecraft.world.level.block.state.BlockState state;
        private final float originalSpeed;
        private float newSpeed;
        private final net.minecraft.core.BlockPos pos;

        public BreakSpeed(PlayerEntity player, BlockState state, float original, BlockPos pos) {
            super(player);
            this.state = (net.minecraft.world.level.block.state.BlockState) state;
            this.originalSpeed = original;
            this.newSpeed = original;
            this.pos = pos == null ? null : pos.func_185334_h();
        }

        public net.minecraft.world.level.block.state.BlockState getState() {
            return state;
        }

        public float getOriginalSpeed() {
            return originalSpeed;
        }

        public float getNewSpeed() {
            return newSpeed;
        }

        public void setNewSpeed(float newSpeed) {
            this.newSpeed = newSpeed;
        }

        public net.minecraft.core.BlockPos getPos() {
            return pos;
        }
    }

    /** Whether the player can harvest (get drops from) a block; listeners may change it. */
    public static class HarvestCheck extends PlayerEvent {
        private final net.minecraft.world.level.block.state.BlockState state;
        private boolean success;

        public HarvestCheck(PlayerEntity player, BlockState state, boolean success) {
            super(player);
            this.state = (net.minecraft.world.level.block.state.BlockState) state;
            this.success = success;
        }

        public net.minecraft.world.level.block.state.BlockState getTargetBlock() {
            return state;
        }

        public boolean canHarvest() {
            return success;
        }

        public void setCanHarvest(boolean success) {
            this.success = success;
        }
    }

    /** A new player object replaces an old one (respawn after death, or return from the End). */
    public static class Clone extends PlayerEvent {
        private final Player original;
        private final boolean wasDeath;

        public Clone(PlayerEntity newPlayer, PlayerEntity oldPlayer, boolean wasDeath) {
            super(newPlayer);
            this.original = (Player) oldPlayer;
            this.wasDeath = wasDeath;
        }

        public Player getOriginal() {
            return original;
        }

        public boolean isWasDeath() {
            return wasDeath;
        }
    }
}

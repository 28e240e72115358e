// Stand-in for Forge 1.16's net.minecraftforge.event.world.BlockEvent: events about one block (break, farmland trample) (Forge is not to be had).
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final IWorld world;
    private final net.minecraft.core.BlockPos pos;
    private final net.minecraft.world.level.block.state.BlockState state;

    public BlockEvent(IWorld world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos.func_185334_h();
        this.state = (net.minecraft.world.level.block.state.BlockState) state;
    }

    /** 1.16 name */
    public IWorld getWorld() {
        return world;
    }

    /** 1.20 name (the 1.20 level classes are IWorlds too) */
    public IWorld getLevel() {
        return world;
    }

    public net.minecraft.core.BlockPos getPos() {
        return pos;
    }

    public net.minecraft.world.level.block.state.BlockState getState() {
        return state;
    }

    /** A player breaks a block; cancel to keep it. The breaker drops getExpToDrop() experience with the drops. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final Player player;
        private int exp;

        public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(world, pos, state);
            this.player = (Player) player;
        }

        public Player getPlayer() {
            return player;
        }

        public int getExpToDrop() {
            return isCanceled() ? 0 : exp;
        }

        public void setExpToDrop(int exp) {
            this.exp = exp;
        }
    }

    /** An entity falling on farmland is about to turn it to dirt; cancel to keep it. */
    @Cancelable
    public static class FarmlandTrampleEvent extends BlockEvent {
        private final Entity entity;

        public FarmlandTrampleEvent(World world, BlockPos pos, BlockState state, float fallDistance, Entity entity) {
            super(world, pos, state);
            this.entity = entity;
        }

        public Entity getEntity() {
            return entity;
        }
    }
}

// Stand-in for Forge 1.20's net.minecraftforge.event.level.BlockEvent: the 1.20 forms of the world BlockEvents; each extends its 1.16 twin, so one posted object reaches the listeners of both (Forge is not to be had).
package net.minecraftforge.event.level;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class BlockEvent extends net.minecraftforge.event.world.BlockEvent {
    public BlockEvent(IWorld level, BlockPos pos, BlockState state) {
        super(level, pos, state);
    }

    public static class BreakEvent extends net.minecraftforge.event.world.BlockEvent.BreakEvent {
        public BreakEvent(World level, BlockPos pos, BlockState state, PlayerEntity player) {
            super(level, pos, state, player);
        }
    }

    public static class FarmlandTrampleEvent extends net.minecraftforge.event.world.BlockEvent.FarmlandTrampleEvent {
        public FarmlandTrampleEvent(World level, BlockPos pos, BlockState state, float fallDistance, Entity entity) {
            super(level, pos, state, fallDistance, entity);
        }
    }
}

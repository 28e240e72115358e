// Stand-in for Minecraft 1.20's net.minecraft.world.level.block.FarmBlock: farmland with its moisture, trampled by falling living entities (the game is not to be had).
package net.minecraft.world.level.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.entity.Entity;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;

public class FarmBlock extends Block {
    public static final IntegerProperty f_53243_ = new IntegerProperty("moisture", 0, 7);

    public FarmBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    protected Property<?>[] stateProperties() {
        return new Property<?>[] {f_53243_};
    }

    /** Trampling: as the game, a living entity falling on it (chance fallDistance - 0.5) posts FarmlandTrampleEvent; not cancelled, it turns to dirt. */
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
        if (world.field_72995_K || !(entity instanceof net.minecraft.entity.LivingEntity) || world.field_73012_v.nextFloat() >= fallDistance - 0.5F) return;
        BlockState dirt = net.minecraft.block.Blocks.field_150346_d.func_176223_P();
        if (!MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.level.BlockEvent.FarmlandTrampleEvent(world, pos, dirt, fallDistance, entity)))
            world.func_175656_a(pos, dirt);
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.level.block.Block: the 1.20 names of Block's members; every block object is of this class (the game is not to be had).
package net.minecraft.world.level.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends net.minecraft.block.Block {
    public Block(AbstractBlock.Properties properties) {
        super(properties);
    }

    public BlockState m_49966_() {
        return func_176223_P();
    }

    public net.minecraft.world.item.Item m_5456_() {
        return func_199767_j();
    }

    public static int m_49956_(net.minecraft.block.BlockState state) {
        return func_196246_j(state);
    }

    public static void m_49840_(World world, BlockPos pos, ItemStack stack) {
        func_180635_a(world, pos, stack);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.color.IBlockColor: a block tint function.
package net.minecraft.client.renderer.color;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

@FunctionalInterface
public interface IBlockColor {
    int getColor(BlockState state, IBlockDisplayReader world, BlockPos pos, int tintIndex);
}

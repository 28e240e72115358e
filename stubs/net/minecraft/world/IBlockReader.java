// Stand-in for Minecraft 1.16's net.minecraft.world.IBlockReader: read access to blocks and tile entities (the game is not to be had).
package net.minecraft.world;

public interface IBlockReader {
    net.minecraft.world.level.block.state.BlockState func_180495_p(net.minecraft.util.math.BlockPos pos);

    net.minecraft.tileentity.TileEntity func_175625_s(net.minecraft.util.math.BlockPos pos);
}

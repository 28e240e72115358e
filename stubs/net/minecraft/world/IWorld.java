// Stand-in for Minecraft 1.16's net.minecraft.world.IWorld: the world as block events hand it out (the game is not to be had).
package net.minecraft.world;

public interface IWorld extends net.minecraft.world.IBlockReader {
    boolean func_180501_a(net.minecraft.util.math.BlockPos pos, net.minecraft.block.BlockState state, int flags);

    void func_217379_c(int type, net.minecraft.util.math.BlockPos pos, int data);

    boolean func_201670_d();

    java.util.Random func_201674_k();
}

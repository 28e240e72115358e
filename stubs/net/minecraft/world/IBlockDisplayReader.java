// Stand-in for Minecraft 1.16's net.minecraft.world.IBlockDisplayReader: the block view a colour handler reads (the game is not to be had).
package net.minecraft.world;

public interface IBlockDisplayReader extends IBlockReader {
}

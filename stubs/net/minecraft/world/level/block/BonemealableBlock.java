// Stand-in for Minecraft 1.20's net.minecraft.world.level.block.BonemealableBlock: marks blocks bone meal can grow (the game is not to be had).
package net.minecraft.world.level.block;

public interface BonemealableBlock {
}

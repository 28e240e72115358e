// Stand-in for Minecraft 1.20's net.minecraft.world.level.LevelAccessor, the 1.20 twin of IWorld (the game is not to be had).
package net.minecraft.world.level;

public interface LevelAccessor extends net.minecraft.world.IWorld {
}

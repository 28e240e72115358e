// Stand-in for Minecraft 1.20's net.minecraft.world.level.ItemLike, the 1.20 twin of IItemProvider: something with an item form (the game is not to be had).
package net.minecraft.world.level;

public interface ItemLike extends net.minecraft.util.IItemProvider {
}

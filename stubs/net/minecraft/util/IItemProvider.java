// Stand-in for Minecraft 1.16's net.minecraft.util.IItemProvider: marks things that have an item form (blocks, items) (the game is not to be had).
package net.minecraft.util;

public interface IItemProvider {
}

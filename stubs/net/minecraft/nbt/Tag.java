// Stand-in for Minecraft 1.20's net.minecraft.nbt.Tag: the common type of NBT values (compound, list, string) (the game is not to be had).
package net.minecraft.nbt;

public interface Tag {
}

// Stand-in for Minecraft 1.20's net.minecraft.world.item.CreativeModeTab: a creative inventory tab, known by its key (the game is not to be had).
package net.minecraft.world.item;

public class CreativeModeTab {
}

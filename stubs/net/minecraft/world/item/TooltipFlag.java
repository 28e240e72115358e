// Stand-in for Minecraft 1.20's net.minecraft.world.item.TooltipFlag: whether advanced tooltips are shown (the game is not to be had).
package net.minecraft.world.item;

public interface TooltipFlag {
}

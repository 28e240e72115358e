// Stand-in for Minecraft 1.16's net.minecraft.util.Hand (the game is not to be had).
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}

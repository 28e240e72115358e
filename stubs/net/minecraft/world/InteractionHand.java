// Stand-in for Minecraft 1.20's net.minecraft.world.InteractionHand (the game is not to be had).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}

// Stand-in for Minecraft 1.20's net.minecraft.world.InteractionResult: the outcome of a use/interaction (the game is not to be had).
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL
}

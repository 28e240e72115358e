// Stand-in for Minecraft 1.20's net.minecraft.world.effect.MobEffectCategory: beneficial, harmful or neutral (the game is not to be had).
package net.minecraft.world.effect;

public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}

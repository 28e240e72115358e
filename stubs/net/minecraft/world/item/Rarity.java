// Stand-in for Minecraft 1.20's net.minecraft.world.item.Rarity: item rarity (the game is not to be had).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}

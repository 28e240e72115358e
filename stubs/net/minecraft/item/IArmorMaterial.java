// Stand-in for Minecraft 1.16's net.minecraft.item.IArmorMaterial: what an armour piece is made of (the game is not to be had).
package net.minecraft.item;

public interface IArmorMaterial {
    /** Durability factor: a piece lasts slot base (13/15/16/11 for feet/legs/chest/head) times this. */
    int durabilityFactor();
}

// Stand-in for Minecraft 1.20's net.minecraft.world.item.enchantment.Enchantments: 1.20 names of the same enchantment objects as the 1.16 Enchantments (the game is not to be had).
package net.minecraft.world.item.enchantment;

public class Enchantments extends net.minecraft.enchantment.Enchantments {
    /** MOB_LOOTING */
    public static final Enchantment f_44982_ = field_185304_p;
    /** BLOCK_FORTUNE */
    public static final Enchantment f_44987_ = field_185308_t;
}

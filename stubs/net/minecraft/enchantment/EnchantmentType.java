// Stand-in for Minecraft 1.16's net.minecraft.enchantment.EnchantmentType: which items an enchantment fits (the game is not to be had).
package net.minecraft.enchantment;

import net.minecraft.item.Item;

public enum EnchantmentType {
    ARMOR, WEAPON, DIGGER, BREAKABLE;

    /** canEnchantItem */
    public boolean func_77557_a(Item item) {
        switch (this) {
            case ARMOR: return item instanceof net.minecraft.item.ArmorItem;
            case WEAPON: return item instanceof net.minecraft.item.SwordItem;
            case DIGGER: return item instanceof net.minecraft.item.PickaxeItem || item instanceof net.minecraft.item.AxeItem;
            default: return item.func_190903_i().func_77984_f();
        }
    }
}

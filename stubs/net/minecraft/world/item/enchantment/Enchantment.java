// Stand-in for Minecraft 1.20's net.minecraft.world.item.enchantment.Enchantment: the 1.16 Enchantment under its 1.20 name (the game is not to be had).
package net.minecraft.world.item.enchantment;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;

public class Enchantment extends net.minecraft.enchantment.Enchantment {
    public Enchantment(Rarity rarity, EnchantmentType type, EquipmentSlotType... slots) {
        super(rarity, type, slots);
    }
}

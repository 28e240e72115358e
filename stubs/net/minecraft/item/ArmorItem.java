// Stand-in for Minecraft 1.16's net.minecraft.item.ArmorItem: an armour piece of a material for one equipment slot (the game is not to be had).
package net.minecraft.item;

import net.minecraft.inventory.EquipmentSlotType;

public class ArmorItem extends net.minecraft.world.item.Item {
    private final IArmorMaterial material;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, net.minecraft.world.item.Item.Properties properties) {
        super(properties.m_41503_(baseDurability(slot) * material.durabilityFactor()));
        this.material = material;
    }

    private static int baseDurability(EquipmentSlotType slot) {
        switch (slot.name()) {
            case "FEET": return 13;
            case "LEGS": return 15;
            case "CHEST": return 16;
            default: return 11;
        }
    }

    /** getArmorMaterial */
    public IArmorMaterial func_200880_d() {
        return material;
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.item.ArmorItem: the 1.16 ArmorItem under its 1.20 name (the game is not to be had).
package net.minecraft.world.item;

public class ArmorItem extends net.minecraft.item.ArmorItem {
    public ArmorItem(net.minecraft.item.IArmorMaterial material, net.minecraft.inventory.EquipmentSlotType slot, Item.Properties properties) {
        super(material, slot, properties);
    }
}

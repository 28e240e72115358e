// Stand-in for Minecraft 1.20's net.minecraft.world.entity.EquipmentSlot: hand and armour slots under 1.20 names, in the order of EquipmentSlotType (the game is not to be had).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, OFFHAND, FEET, LEGS, CHEST, HEAD
}

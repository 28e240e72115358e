// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent: an equipment slot of a living entity changed (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class LivingEquipmentChangeEvent extends LivingEvent {
    private final EquipmentSlotType slot;
    private final ItemStack from;
    private final ItemStack to;

    public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlotType slot, ItemStack from, ItemStack to) {
        super(entity);
        this.slot = slot;
        this.from = from;
        this.to = to;
    }

    public EquipmentSlotType getSlot() {
        return slot;
    }

    public net.minecraft.world.item.ItemStack getFrom() {
        return (net.minecraft.world.item.ItemStack) from;
    }

    public net.minecraft.world.item.ItemStack getTo() {
        return (net.minecraft.world.item.ItemStack) to;
    }
}

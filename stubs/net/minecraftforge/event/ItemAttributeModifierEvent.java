// Stand-in for Forge's net.minecraftforge.event.ItemAttributeModifierEvent: the attribute modifiers a stack gives in a slot, which listeners may add to (Forge is not to be had).
package net.minecraftforge.event;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraftforge.eventbus.api.Event;

public class ItemAttributeModifierEvent extends Event {
    private final net.minecraft.world.item.ItemStack stack;
    private final EquipmentSlot slotType;
    private final Multimap<Attribute, AttributeModifier> originalModifiers;
    private Multimap<Attribute, AttributeModifier> modifiableModifiers;

    /** 1.20 form */
    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlot slotType, Multimap<Attribute, AttributeModifier> modifiers) {
        this.stack = (net.minecraft.world.item.ItemStack) stack;
        this.slotType = slotType;
        this.originalModifiers = modifiers;
    }

    /** 1.16 form: the slot is the 1.20 enum constant of the same name. */
    public ItemAttributeModifierEvent(ItemStack stack, EquipmentSlotType slotType, Multimap<Attribute, AttributeModifier> modifiers) {
        this(stack, EquipmentSlot.valueOf(slotType.name()), modifiers);
    }

    /** The modifiers after the listeners (the original map while no one changed it). */
    public Multimap<Attribute, AttributeModifier> getModifiers() {
        return modifiableModifiers != null ? modifiableModifiers : originalModifiers;
    }

    public boolean addModifier(Attribute attribute, AttributeModifier modifier) {
        if (modifiableModifiers == null) modifiableModifiers = LinkedHashMultimap.create(originalModifiers);
        return modifiableModifiers.put(attribute, modifier);
    }

    public net.minecraft.world.item.ItemStack getItemStack() {
        return stack;
    }

    public EquipmentSlot getSlotType() {
        return slotType;
    }
}

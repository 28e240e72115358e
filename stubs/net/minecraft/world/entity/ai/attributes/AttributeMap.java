// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.attributes.AttributeMap: the 1.20 names of an entity's attribute values (the game is not to be had).
package net.minecraft.world.entity.ai.attributes;

import java.util.function.Consumer;

import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

public class AttributeMap extends AttributeModifierManager {
    public AttributeMap(AttributeModifierMap defaults, Consumer<ModifiableAttributeInstance> onChange) { super(defaults, onChange); }
}

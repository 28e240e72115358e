// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.attributes.AttributeInstance: the 1.20 names of an entity's attribute value (the game is not to be had).
package net.minecraft.world.entity.ai.attributes;

import java.util.function.Consumer;

import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

public class AttributeInstance extends ModifiableAttributeInstance {
    public AttributeInstance(net.minecraft.entity.ai.attributes.Attribute attribute, Consumer<ModifiableAttributeInstance> onChange) {
        super(attribute, onChange);
    }

    public double m_22115_() { return func_111125_b(); } // getBaseValue
    public void m_22100_(double value) { func_111128_a(value); } // setBaseValue
}

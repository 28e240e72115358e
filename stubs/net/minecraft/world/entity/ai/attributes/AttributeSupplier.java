// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.attributes.AttributeSupplier: the 1.20 names of a kind's attributes and their builder (the game is not to be had).
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;

public class AttributeSupplier extends AttributeModifierMap {
    public AttributeSupplier(Map<net.minecraft.entity.ai.attributes.Attribute, Double> baseValues) { super(baseValues); }

    public static class Builder extends AttributeModifierMap.MutableAttribute {
        /** add(attribute, value) */
        public Builder m_22268_(net.minecraft.entity.ai.attributes.Attribute attribute, double value) {
            return func_233815_a_(attribute, value);
        }

        public AttributeSupplier m_22265_() { return func_233813_a_(); } // build
    }
}

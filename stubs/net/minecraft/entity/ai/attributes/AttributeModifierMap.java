// Stand-in for Minecraft 1.16's net.minecraft.entity.ai.attributes.AttributeModifierMap: the attributes an entity kind has, with their base values, and its builder (the game is not to be had).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class AttributeModifierMap {
    private final Map<Attribute, Double> baseValues;

    protected AttributeModifierMap(Map<Attribute, Double> baseValues) { this.baseValues = new LinkedHashMap<>(baseValues); }
    public static AttributeSupplier.Builder func_233803_a_() { return new AttributeSupplier.Builder(); } // createMutableAttribute: an empty builder

    /** Whether the kind has the attribute (stand-in helper for the entity's attribute map). */
    public boolean standInHas(Attribute attribute) {
        return baseValues.containsKey(attribute);
    }

    public double standInBase(Attribute attribute) { return baseValues.get(attribute); } // The base value the kind gives the attribute.

    public static class MutableAttribute {
        protected final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        /** createMutableAttribute(attribute): with its default value */
        public AttributeSupplier.Builder func_233814_a_(Attribute attribute) {
            baseValues.put(attribute, attribute.func_111110_b());
            return (AttributeSupplier.Builder) this;
        }

        /** createMutableAttribute(attribute, value) */
        public AttributeSupplier.Builder func_233815_a_(Attribute attribute, double value) {
            baseValues.put(attribute, value);
            return (AttributeSupplier.Builder) this;
        }

        public AttributeSupplier func_233813_a_() { return new AttributeSupplier(baseValues); } // create
    }
}

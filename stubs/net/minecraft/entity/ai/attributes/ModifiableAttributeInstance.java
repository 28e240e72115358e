// Stand-in for Minecraft 1.16's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance: one entity's value of an attribute, a base plus modifiers (the game is not to be had).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

public class ModifiableAttributeInstance {
    private final net.minecraft.world.entity.ai.attributes.Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private Consumer<ModifiableAttributeInstance> onChange;
    private double baseValue;

    public ModifiableAttributeInstance(Attribute attribute, Consumer<ModifiableAttributeInstance> onChange) {
        this.attribute = (net.minecraft.world.entity.ai.attributes.Attribute) attribute;
        this.onChange = onChange;
        this.baseValue = attribute.func_111110_b();
    }

    public double func_111125_b() { return baseValue; } // getBaseValue

    /** setBaseValue */
    public void func_111128_a(double value) {
        if (value != baseValue) {
            baseValue = value;
            changed();
        }
    }

    /** getValue: base, plus additions, plus base-multiples, times total-multiples, clamped. */
    public double func_111126_e() {
        double d0 = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) d0 += m.func_111164_d();
        }
        double d1 = d0;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) d1 += d0 * m.func_111164_d();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) d1 *= 1.0 + m.func_111164_d();
        }
        return attribute.func_111109_a(d1);
    }

    public boolean func_180374_a(AttributeModifier modifier) { return modifiers.containsKey(modifier.func_111167_a()); } // hasModifier

    /** applyNonPersistentModifier: a modifier with the same id must not be there yet. */
    public void func_233767_b_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.func_111167_a())) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        modifiers.put(modifier.func_111167_a(), modifier);
        changed();
    }

    /** applyPersistentModifier (the same here: attribute modifiers are not saved) */
    public void func_233769_c_(AttributeModifier modifier) {
        func_233767_b_(modifier);
    }

    public void func_111124_b(AttributeModifier modifier) { func_188479_b(modifier.func_111167_a()); } // removeModifier
    public void func_188479_b(UUID id) { if (modifiers.remove(id) != null) changed(); } // removeModifier(id)

    /** Who hears of value changes from now on (stand-in helper: the entity keeps its health within the max). */
    public void standInListen(Consumer<ModifiableAttributeInstance> onChange) {
        this.onChange = onChange;
    }

    private void changed() { if (onChange != null) onChange.accept(this); }
}

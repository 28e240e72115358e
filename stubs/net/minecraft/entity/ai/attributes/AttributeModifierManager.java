// Stand-in for Minecraft 1.16's net.minecraft.entity.ai.attributes.AttributeModifierManager: one entity's attribute values, made from its kind's attributes (the game is not to be had).
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;

public class AttributeModifierManager {
    private final AttributeModifierMap defaults;
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();
    private final Consumer<ModifiableAttributeInstance> onChange;

    public AttributeModifierManager(AttributeModifierMap defaults) { this(defaults, null); }

    /** Stand-in constructor: onChange hears of every value change (the entity keeps its health within the max). */
    public AttributeModifierManager(AttributeModifierMap defaults, Consumer<ModifiableAttributeInstance> onChange) {
        this.defaults = defaults;
        this.onChange = onChange;
    }

    /** createInstanceIfAbsent: the entity's instance, or null if its kind lacks the attribute */
    public AttributeInstance func_233779_a_(Attribute attribute) {
        AttributeInstance inst = instances.get(attribute);
        if (inst == null && defaults.standInHas(attribute)) {
            inst = new AttributeInstance(attribute, null);
            inst.func_111128_a(defaults.standInBase(attribute));
            inst.standInListen(onChange);
            instances.put(attribute, inst);
        }
        return inst;
    }

    /** hasAttributeInstance */
    public boolean func_233790_b_(Attribute attribute) {
        return instances.containsKey(attribute) || defaults.standInHas(attribute);
    }

    /** getAttributeValue */
    public double func_233795_c_(Attribute attribute) {
        AttributeInstance inst = func_233779_a_(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return inst.func_111126_e();
    }
}

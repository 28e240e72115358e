// Stand-in for Minecraft 1.20's net.minecraft.world.effect.MobEffect: the 1.16 Effect under its 1.20 name (the game is not to be had).
package net.minecraft.world.effect;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class MobEffect extends net.minecraft.potion.Effect {
    public MobEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    /** addAttributeModifier */
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        func_220304_a(attribute, uuid, amount, operation);
        return this;
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.potion.Effect: a status effect with category, colour and per-tick action (the game is not to be had).
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;

import net.minecraft.world.effect.MobEffectCategory;

public abstract class Effect {
    private final MobEffectCategory category;
    private final int color;
    /** Attribute modifiers the effect puts on an affected entity (amount per level). */
    private final Map<Attribute, AttributeModifier> modifiers = new LinkedHashMap<>();

    protected Effect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** getCategory */
    public MobEffectCategory m_19483_() {
        return category;
    }

    /** isBeneficial */
    public boolean func_188408_i() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    /** getLiquidColor */
    public int func_76401_j() {
        return color;
    }

    /** isReady: whether performEffect runs on a tick with this much duration left (never, by default). */
    public boolean func_76397_a(int duration, int amplifier) {
        return false;
    }

    /** performEffect: what the effect does to the entity on a ready tick (nothing, by default). */
    public void func_76394_a(net.minecraft.entity.LivingEntity entity, int amplifier) {
    }

    /** addAttributesModifier (the 1.20 name is MobEffect.m_19472_). */
    public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        modifiers.put(attribute, new net.minecraft.world.entity.ai.attributes.AttributeModifier(UUID.fromString(uuid), "Effect modifier", amount, operation));
        return this;
    }

    /** applyAttributesModifiersToEntity: called when the effect starts on an entity. */
    public void func_111185_a(net.minecraft.entity.LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance instance = attributes.func_233779_a_(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.func_188479_b(m.func_111167_a());
            instance.func_233769_c_(new net.minecraft.world.entity.ai.attributes.AttributeModifier(m.func_111167_a(), toString() + " " + amplifier,
                    m.func_111164_d() * (amplifier + 1), m.func_220375_c()));
        }
    }

    /** removeAttributesModifiersFromEntity: called when the effect ends on an entity. */
    public void func_111187_a(net.minecraft.entity.LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : modifiers.entrySet()) {
            ModifiableAttributeInstance instance = attributes.func_233779_a_(e.getKey());
            if (instance != null) instance.func_188479_b(e.getValue().func_111167_a());
        }
    }

    /** Forge: the items that cure this effect. The game's default is a milk bucket, which the stand-in's items lack. */
    public List<net.minecraft.world.item.ItemStack> getCurativeItems() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return String.valueOf(net.minecraftforge.registries.ForgeRegistries.MOB_EFFECTS.getKey((net.minecraft.world.effect.MobEffect) this));
    }
}

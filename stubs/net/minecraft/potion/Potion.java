// Stand-in for Minecraft 1.16's net.minecraft.potion.Potion: a potion type (water, awkward, ...) with the effects it gives (the game is not to be had).
package net.minecraft.potion;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraftforge.registries.ForgeRegistries;

public class Potion {
    private final List<EffectInstance> effects;

    public Potion(EffectInstance... effects) {
        this.effects = Collections.unmodifiableList(Arrays.asList(effects));
    }

    /** getEffects */
    public List<EffectInstance> func_185170_a() {
        return effects;
    }

    /** The id this potion is registered under in ForgeRegistries.POTION_TYPES, or null. */
    public net.minecraft.resources.ResourceLocation getRegistryName() {
        return ForgeRegistries.POTION_TYPES.getKey(this);
    }

    @Override
    public String toString() {
        return String.valueOf(getRegistryName());
    }
}

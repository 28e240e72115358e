// Stand-in for Forge's net.minecraftforge.registries.IForgeRegistry: a registry of game objects keyed by ResourceLocation (Forge is not to be had).
package net.minecraftforge.registries;

import java.util.Collection;

public interface IForgeRegistry<V> {
    void register(net.minecraft.util.ResourceLocation key, V value);

    boolean containsKey(net.minecraft.util.ResourceLocation key);

    /** The value under the key; for a defaulted registry (items, blocks, ...) its default value when absent. */
    V getValue(net.minecraft.util.ResourceLocation key);

    /** The key of a registered value (a value of either name set's class), or null. */
    net.minecraft.resources.ResourceLocation getKey(Object value);

    Collection<V> getValues();

    /** Every key, in registration order. */
    java.util.Set<net.minecraft.resources.ResourceLocation> getKeys();
}

// Stand-in for Minecraft 1.20's net.minecraft.resources.ResourceKey: the 1.16 RegistryKey it extends, with the 1.20 factories; interned (the game is not to be had).
package net.minecraft.resources;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;

public class ResourceKey<T> extends net.minecraft.util.RegistryKey<T> {
    private static final Map<String, ResourceKey<?>> VALUES = new ConcurrentHashMap<>();
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");

    private ResourceKey(ResourceLocation registryName, ResourceLocation location) {
        super(registryName, location);
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> intern(ResourceLocation registryName, net.minecraft.util.ResourceLocation location) {
        ResourceLocation loc = ResourceLocation.copyOf(location);
        return (ResourceKey<T>) VALUES.computeIfAbsent(registryName + "/" + loc, k -> new ResourceKey<>(registryName, loc));
    }

    /** create: the key of an entry in the registry that registryKey names. */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, net.minecraft.util.ResourceLocation location) {
        return intern(registryKey.location, location);
    }

    /** createRegistryKey: the key naming a registry. */
    public static <T> ResourceKey<Registry<T>> m_135788_(net.minecraft.util.ResourceLocation registryName) {
        return intern(ROOT, registryName);
    }

    /** location */
    public ResourceLocation m_135782_() {
        return location;
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.util.RegistryKey: the key of an entry in a named registry (e.g. a dimension); keys are interned, so == compares them (the game is not to be had).
package net.minecraft.util;

public class RegistryKey<T> {
    protected final net.minecraft.resources.ResourceLocation registryName;
    protected final net.minecraft.resources.ResourceLocation location;

    protected RegistryKey(net.minecraft.resources.ResourceLocation registryName, net.minecraft.resources.ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @Override
    public String toString() {
        return "ResourceKey[" + registryName + " / " + location + "]";
    }
}

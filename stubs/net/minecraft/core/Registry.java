// Stand-in for Minecraft 1.20's net.minecraft.core.Registry: only the type that registry keys name; the registries themselves are ForgeRegistries (the game is not to be had).
package net.minecraft.core;

public abstract class Registry<T> {
    protected Registry() {
    }
}

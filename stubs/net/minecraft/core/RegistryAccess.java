// Stand-in for Minecraft 1.20's net.minecraft.core.RegistryAccess: access to the data registries; only the empty one is called for (the game is not to be had).
package net.minecraft.core;

public class RegistryAccess {
    /** EMPTY */
    public static final RegistryAccess f_243945_ = new RegistryAccess();

    protected RegistryAccess() {
    }
}

// Stand-in for Forge's net.minecraftforge.api.distmarker.Dist: the physical side a class or subscriber is for (Forge is not to be had).
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}

// Stand-in for Forge's net.minecraftforge.fml.LogicalSide: the logical client or server (Forge is not to be had).
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER
}

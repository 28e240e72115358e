// Stand-in for Minecraft 1.20's net.minecraft.network.protocol.Packet: the 1.16 IPacket under its 1.20 name (the game is not to be had).
package net.minecraft.network.protocol;

public interface Packet<T> extends net.minecraft.network.IPacket<T> {
}

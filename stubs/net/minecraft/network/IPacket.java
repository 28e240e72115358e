// Stand-in for Minecraft 1.16's net.minecraft.network.IPacket: a game packet for a handler type T (the game is not to be had).
package net.minecraft.network;

public interface IPacket<T> {
}

// Stand-in for Minecraft 1.20's net.minecraft.network.protocol.game.ClientGamePacketListener: the client's handler type of play packets (the game is not to be had).
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}

// Stand-in for Minecraft 1.20's net.minecraft.server.network.ServerGamePacketListenerImpl: a server player's play connection (the game is not to be had).
package net.minecraft.server.network;

import net.minecraft.network.Connection;
import net.minecraft.network.IPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final Connection f_9742_;

    public ServerGamePacketListenerImpl(MinecraftServer server, Connection connection, ServerPlayer player) {
        this.f_9742_ = connection;
    }

    /** send: the client shares the world's objects, so nothing needs to travel. */
    public void m_9829_(IPacket<?> packet) {
    }
}

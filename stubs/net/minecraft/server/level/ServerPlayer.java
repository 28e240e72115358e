// Stand-in for Minecraft 1.20's net.minecraft.server.level.ServerPlayer: the player the host makes (connection-free; its connection object only records what is sent; the game is not to be had).
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.Connection;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;

public class ServerPlayer extends net.minecraft.entity.player.ServerPlayerEntity {
    public ServerGamePacketListenerImpl f_8906_;

    /** Host-facing: a player of that name in that level (offline-mode UUID from the name); the host then adds it through the player list. */
    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        this(server, level, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
    }

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(server, level, profile);
        this.f_8906_ = new ServerGamePacketListenerImpl(server, new Connection(this), this);
    }

    public ServerLevel m_284548_() { return func_71121_q(); } // serverLevel
}

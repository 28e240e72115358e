// Stand-in for Minecraft 1.20's net.minecraft.server.players.PlayerList: the 1.20 names of PlayerList's members (the game is not to be had).
package net.minecraft.server.players;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList extends net.minecraft.server.management.PlayerList {
    public PlayerList(MinecraftServer server) {
        super(server);
    }

    public ServerPlayer m_11259_(UUID uuid) {
        return func_177451_a(uuid);
    }
}

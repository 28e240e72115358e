// Stand-in for Minecraft 1.16's net.minecraft.server.management.PlayerList: the server's players (the game is not to be had).
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    protected final MinecraftServer server;
    protected final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) {
        this.server = server;
    }

    /** Host: the player joins: listed here and added to its own world (posting the join event). */
    public void addPlayer(ServerPlayerEntity player) {
        players.add((ServerPlayer) player);
        player.field_70170_p.func_217376_c(player);
    }

    public ServerPlayer func_177451_a(UUID uuid) {
        for (ServerPlayer p : players) if (p.func_110124_au().equals(uuid)) return p;
        return null;
    }

    public List<ServerPlayer> getPlayers() {
        return Collections.unmodifiableList(players);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.network.NetworkManager: one player's connection; here it only knows whose it is, so packets sent to it reach that player's client (the game is not to be had).
package net.minecraft.network;

public class NetworkManager {
    private final net.minecraft.entity.player.ServerPlayerEntity player;

    /** The connection of a server player (the server side's end of it). */
    public NetworkManager(net.minecraft.entity.player.ServerPlayerEntity player) {
        this.player = player;
    }

    /** The server player at this connection's server end. */
    public net.minecraft.entity.player.ServerPlayerEntity getPlayer() {
        return player;
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.network.Connection: the 1.16 NetworkManager under its 1.20 name (the game is not to be had).
package net.minecraft.network;

public class Connection extends NetworkManager {
    public Connection(net.minecraft.entity.player.ServerPlayerEntity player) {
        super(player);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.client.network.play.ClientPlayNetHandler: the client's connection; knows the players of the joined world.
package net.minecraft.client.network.play;

import java.util.UUID;

import net.minecraft.client.Minecraft;

public class ClientPlayNetHandler {
    /** getPlayerInfo: known for every player in the client world (the local one included). */
    public NetworkPlayerInfo func_175102_a(UUID id) {
        Minecraft mc = Minecraft.getInstance();
        return mc.field_71441_e != null && mc.field_71441_e.func_217371_b(id) != null ? new NetworkPlayerInfo(id) : null;
    }
}

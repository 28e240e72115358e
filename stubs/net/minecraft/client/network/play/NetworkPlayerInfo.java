// Stand-in for Minecraft 1.16's net.minecraft.client.network.play.NetworkPlayerInfo: a player in the tab list, with its skin (the default skin; none are downloaded).
package net.minecraft.client.network.play;

import java.util.UUID;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class NetworkPlayerInfo {
    private final UUID id;
    public NetworkPlayerInfo(UUID id) { this.id = id; }
    public ResourceLocation func_178837_g() { return DefaultPlayerSkin.func_177334_a(id); } // getLocationSkin
}

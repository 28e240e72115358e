// Stand-in for Minecraft's net.minecraft.client.resources.DefaultPlayerSkin: the default skin texture (steve or alex, picked from the UUID as the game does).
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
    private static final ResourceLocation STEVE = new ResourceLocation("textures/entity/steve.png");
    private static final ResourceLocation ALEX = new ResourceLocation("textures/entity/alex.png");
    public static ResourceLocation func_177335_a() { return STEVE; } // getDefaultSkinLegacy
    public static ResourceLocation func_177334_a(UUID uuid) { return (uuid.hashCode() & 1) == 1 ? ALEX : STEVE; } // getDefaultSkin(uuid)
    public static ResourceLocation m_118627_(UUID uuid) { return func_177334_a(uuid); } // getDefaultSkin(uuid) (1.20)
}

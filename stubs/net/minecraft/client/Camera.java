// Stand-in for Minecraft 1.20's net.minecraft.client.Camera: the 1.20 names of ActiveRenderInfo.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera extends net.minecraft.client.renderer.ActiveRenderInfo {
    public Vec3 m_90583_() { return func_216785_c(); } // getPosition
}

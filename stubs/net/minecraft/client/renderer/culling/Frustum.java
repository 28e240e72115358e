// Stand-in for Minecraft 1.20's net.minecraft.client.renderer.culling.Frustum: the 1.20 name of ClippingHelper.
package net.minecraft.client.renderer.culling;

public class Frustum extends ClippingHelper {
}

// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.culling.ClippingHelper: the view frustum; plain: everything is visible.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

public class ClippingHelper {
    public boolean func_228957_a_(AxisAlignedBB box) { return true; } // isBoundingBoxInFrustum
}

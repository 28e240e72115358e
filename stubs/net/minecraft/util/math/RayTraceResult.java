// Stand-in for Minecraft 1.16's net.minecraft.util.math.RayTraceResult: what a ray hit (kind and point) (the game is not to be had).
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.phys.Vec3;

public abstract class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    protected final Vec3 hitVec;

    protected RayTraceResult(Vector3d hitVec) {
        this.hitVec = Vec3.copyOf(hitVec);
    }

    /** getHitVec */
    public Vec3 func_216347_e() {
        return hitVec;
    }

    /** getType */
    public abstract Type func_216346_c();
}

// Stand-in for Minecraft 1.16's net.minecraft.util.math.RayTraceContext: the ray of a block raytrace (from, to, modes, entity) (the game is not to be had).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.phys.Vec3;

public class RayTraceContext {
    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }

    public enum FluidMode { NONE, SOURCE_ONLY, ANY }

    private final Vec3 startVec;
    private final Vec3 endVec;
    private final BlockMode blockMode;
    private final FluidMode fluidMode;
    private final Entity entity;

    public RayTraceContext(Vector3d startVec, Vector3d endVec, BlockMode blockMode, FluidMode fluidMode, Entity entity) {
        this.startVec = Vec3.copyOf(startVec);
        this.endVec = Vec3.copyOf(endVec);
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
        this.entity = entity;
    }

    /** getStartVec */
    public Vec3 func_222253_b() {
        return startVec;
    }

    /** getEndVec */
    public Vec3 func_222250_a() {
        return endVec;
    }
}

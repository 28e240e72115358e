// Stand-in for Minecraft 1.20's net.minecraft.world.phys.Vec3: the 1.20 names of Vector3d, same immutable value (the game is not to be had).
package net.minecraft.world.phys;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class Vec3 extends net.minecraft.util.math.vector.Vector3d {
    public static final Vec3 f_82478_ = Vector3d.field_186680_a;

    public Vec3(double x, double y, double z) {
        super(x, y, z);
    }

    /** Stand-in helper (not the game's): the same value as a Vec3, for a vector that project code made as a plain Vector3d. */
    public static Vec3 copyOf(Vector3d v) {
        return v == null || v instanceof Vec3 ? (Vec3) v : new Vec3(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    /** atCenterOf */
    public static Vec3 m_82512_(BlockPos pos) {
        return func_237489_a_(pos);
    }

    public Vec3 m_82520_(double x, double y, double z) {
        return func_72441_c(x, y, z);
    }

    public Vec3 m_82549_(Vector3d v) {
        return func_178787_e(v);
    }

    public Vec3 m_82546_(Vector3d v) {
        return func_178788_d(v);
    }

    public Vec3 m_82490_(double factor) {
        return func_186678_a(factor);
    }

    public Vec3 m_82541_() {
        return func_72432_b();
    }

    public double m_82526_(Vector3d v) {
        return func_72430_b(v);
    }

    public double m_82553_() {
        return func_72433_c();
    }
}

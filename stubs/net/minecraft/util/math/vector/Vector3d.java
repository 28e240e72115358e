// Stand-in for Minecraft 1.16's net.minecraft.util.math.vector.Vector3d: an immutable 3D vector with real arithmetic (the game is not to be had).
package net.minecraft.util.math.vector;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.phys.Vec3;

/**
 * The game's class also has cross product, rotation and further helpers; this stub offers only the
 * arithmetic shown.
 */
public class Vector3d {
    public static final Vec3 field_186680_a = new Vec3(0.0D, 0.0D, 0.0D);

    // Both name sets read the components as fields; they are set once and stay equal.
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vector3d(double x, double y, double z) {
        this.field_72450_a = x; this.field_72448_b = y; this.field_72449_c = z;
        this.f_82479_ = x; this.f_82480_ = y; this.f_82481_ = z;
    }

    /** atCenterOf */
    public static Vec3 func_237489_a_(BlockPos pos) {
        return new Vec3(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
    }

    /** atBottomCenterOf */
    public static Vec3 func_237492_c_(BlockPos pos) {
        return new Vec3(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
    }

    public Vec3 func_72441_c(double x, double y, double z) {
        return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    public Vec3 func_178787_e(Vector3d v) {
        return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vec3 func_178786_a(double x, double y, double z) {
        return func_72441_c(-x, -y, -z);
    }

    public Vec3 func_178788_d(Vector3d v) {
        return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public Vec3 func_186678_a(double factor) {
        return new Vec3(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
    }

    /** normalize: the zero vector stays zero, as in the game. */
    public Vec3 func_72432_b() {
        double len = func_72433_c();
        return len < 1.0E-4D ? field_186680_a : new Vec3(field_72450_a / len, field_72448_b / len, field_72449_c / len);
    }

    public double func_72430_b(Vector3d v) {
        return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
    }

    public double func_189985_c() {
        return func_72430_b(this);
    }

    public double func_72433_c() {
        return Math.sqrt(func_189985_c());
    }

    public double func_72436_e(Vector3d v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_72438_d(Vector3d v) {
        return Math.sqrt(func_72436_e(v));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3d)) return false;
        Vector3d v = (Vector3d) o;
        return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0
                && Double.compare(v.field_72449_c, field_72449_c) == 0;
    }

    @Override
    public int hashCode() {
        // Components are mixed as longs and folded once at the end, unlike the game, which folds
        // each component to an int before mixing, so hash values differ from the game's while
        // equal vectors still hash alike.
        long h = Double.doubleToLongBits(field_72450_a);
        h = 31 * h + Double.doubleToLongBits(field_72448_b);
        h = 31 * h + Double.doubleToLongBits(field_72449_c);
        return (int) (h ^ (h >>> 32));
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}

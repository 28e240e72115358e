// Stand-in for Minecraft 1.16's net.minecraft.util.math.vector.Vector3f: a float vector, here the unit axes that build rotations (the game is not to be had).
package net.minecraft.util.math.vector;

public class Vector3f {
    public static final Vector3f field_229178_a_ = new Vector3f(-1.0F, 0.0F, 0.0F); // XN
    public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);  // XP
    public static final Vector3f field_229180_c_ = new Vector3f(0.0F, -1.0F, 0.0F); // YN
    public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);  // YP
    public static final Vector3f field_229182_e_ = new Vector3f(0.0F, 0.0F, -1.0F); // ZN
    public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F);  // ZP

    private final float x;
    private final float y;
    private final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x; this.y = y; this.z = z;
    }

    public float func_195899_a() { return x; }

    public float func_195900_b() { return y; }

    public float func_195902_c() { return z; }

    /** rotationDegrees: the rotation by the angle around this axis. */
    public Quaternion func_229187_a_(float degrees) {
        return new Quaternion(this, degrees, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vector3f && ((Vector3f) o).x == x && ((Vector3f) o).y == y && ((Vector3f) o).z == z;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * Float.floatToIntBits(x) + Float.floatToIntBits(y)) + Float.floatToIntBits(z);
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.util.math.vector.Quaternion: a rotation quaternion (x, y, z, w) (the game is not to be had).
package net.minecraft.util.math.vector;

public class Quaternion {
    private final float x;
    private final float y;
    private final float z;
    private final float w;

    /** The rotation by angle around the (unit) axis. */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double half = (degrees ? Math.toRadians(angle) : angle) / 2.0D;
        float s = (float) Math.sin(half);
        this.x = axis.func_195899_a() * s;
        this.y = axis.func_195900_b() * s;
        this.z = axis.func_195902_c() * s;
        this.w = (float) Math.cos(half);
    }

    public float func_195889_a() { return x; }

    public float func_195891_b() { return y; }

    public float func_195893_c() { return z; }

    public float func_195894_d() { return w; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Quaternion)) return false;
        Quaternion q = (Quaternion) o;
        return q.x == x && q.y == y && q.z == z && q.w == w;
    }

    @Override
    public int hashCode() {
        return 31 * (31 * (31 * Float.floatToIntBits(x) + Float.floatToIntBits(y)) + Float.floatToIntBits(z)) + Float.floatToIntBits(w);
    }

    @Override
    public String toString() {
        return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]";
    }
}

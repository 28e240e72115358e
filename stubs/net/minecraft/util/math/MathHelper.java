// Stand-in for Minecraft 1.16's net.minecraft.util.math.MathHelper: the static maths helpers the callers use (the game is not to be had).
package net.minecraft.util.math;

public class MathHelper {
    /** sqrt of a double, as a float */
    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
    }

    /** clamp */
    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** lerp(delta, start, end) */
    public static float func_219799_g(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** atan2(y, x) */
    public static double func_181159_b(double y, double x) {
        return Math.atan2(y, x);
    }
}

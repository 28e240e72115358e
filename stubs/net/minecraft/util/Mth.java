// Stand-in for Minecraft 1.20's net.minecraft.util.Mth: the 1.20 names of MathHelper's statics (the game is not to be had).
package net.minecraft.util;

public class Mth extends net.minecraft.util.math.MathHelper {
    /** lerp(delta, start, end) */
    public static float m_14179_(float delta, float start, float end) {
        return func_219799_g(delta, start, end);
    }

    /** atan2(y, x) */
    public static double m_14136_(double y, double x) {
        return func_181159_b(y, x);
    }
}

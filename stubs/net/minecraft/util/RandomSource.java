// Stand-in for Minecraft 1.20's net.minecraft.util.RandomSource: a java.util.Random, so one object can serve as both the 1.16 Random and the 1.20 RandomSource (the game is not to be had).
package net.minecraft.util;

public class RandomSource extends java.util.Random {
    public RandomSource() {
        super();
    }

    public RandomSource(long seed) {
        super(seed);
    }

    /** create() */
    public static RandomSource m_216327_() {
        return new RandomSource();
    }

    public int m_188503_(int bound) {
        return nextInt(bound);
    }

    public float m_188501_() {
        return nextFloat();
    }

    public double m_188500_() {
        return nextDouble();
    }
}

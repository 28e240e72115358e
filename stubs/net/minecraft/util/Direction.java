// Stand-in for Minecraft 1.16's net.minecraft.util.Direction: the six block faces with their offsets (the game is not to be had).
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0),
    UP(0, 1, 0),
    NORTH(0, 0, -1),
    SOUTH(0, 0, 1),
    WEST(-1, 0, 0),
    EAST(1, 0, 0);

    private final int dx;
    private final int dy;
    private final int dz;

    Direction(int dx, int dy, int dz) {
        this.dx = dx; this.dy = dy; this.dz = dz;
    }

    /** getFacingFromVector: the face pointing most along the vector (NORTH for the zero vector). */
    public static Direction func_210769_a(double x, double y, double z) {
        Direction best = NORTH;
        double bestDot = 0.0D;
        for (Direction d : values()) {
            double dot = x * d.dx + y * d.dy + z * d.dz;
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }

    /** getOpposite */
    public Direction func_176734_d() {
        return values()[ordinal() ^ 1];
    }

    /** getAxis (1.20 name) */
    public Axis m_122434_() {
        return dy != 0 ? Axis.Y : dx != 0 ? Axis.X : Axis.Z;
    }

    public int func_82601_c() { return dx; }

    public int func_96559_d() { return dy; }

    public int func_82599_e() { return dz; }

    public enum Axis {
        X, Y, Z;

        /** isHorizontal (1.20 name) */
        public boolean m_122479_() {
            return this != Y;
        }
    }
}

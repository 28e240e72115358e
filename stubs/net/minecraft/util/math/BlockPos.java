// Stand-in for Minecraft 1.16's net.minecraft.util.math.BlockPos: an immutable integer block position, usable as a map key (the game is not to be had).
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x; this.y = y; this.z = z;
    }

    /** The block that holds the point (floored coordinates). */
    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int func_177958_n() { return x; }

    public int func_177956_o() { return y; }

    public int func_177952_p() { return z; }

    /** toImmutable: this position as a 1.20 BlockPos (the same object when it already is one). */
    public net.minecraft.core.BlockPos func_185334_h() {
        return this instanceof net.minecraft.core.BlockPos ? (net.minecraft.core.BlockPos) this : new net.minecraft.core.BlockPos(x, y, z);
    }

    public net.minecraft.core.BlockPos func_177982_a(int dx, int dy, int dz) {
        return new net.minecraft.core.BlockPos(x + dx, y + dy, z + dz);
    }

    public net.minecraft.core.BlockPos func_177984_a() {
        return func_177982_a(0, 1, 0);
    }

    public net.minecraft.core.BlockPos func_177981_b(int n) {
        return func_177982_a(0, n, 0);
    }

    public net.minecraft.core.BlockPos func_177977_b() {
        return func_177982_a(0, -1, 0);
    }

    /** getAllInBoxMutable: every position of the box spanned by the two corners, x fastest, then y, then z. */
    public static Iterable<net.minecraft.core.BlockPos> func_218278_a(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.x, b.x), y0 = Math.min(a.y, b.y), z0 = Math.min(a.z, b.z);
        int x1 = Math.max(a.x, b.x), y1 = Math.max(a.y, b.y), z1 = Math.max(a.z, b.z);
        List<net.minecraft.core.BlockPos> all = new ArrayList<>();
        for (int k = z0; k <= z1; k++)
            for (int j = y0; j <= y1; j++)
                for (int i = x0; i <= x1; i++)
                    all.add(new net.minecraft.core.BlockPos(i, j, k));
        return all;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BlockPos)) return false;
        BlockPos p = (BlockPos) o;
        return p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}";
    }
}

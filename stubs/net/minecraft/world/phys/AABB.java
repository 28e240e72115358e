// Stand-in for Minecraft 1.20's net.minecraft.world.phys.AABB: the 1.20 names of AxisAlignedBB, same immutable box (the game is not to be had).
package net.minecraft.world.phys;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class AABB extends net.minecraft.util.math.AxisAlignedBB {
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        super(x1, y1, z1, x2, y2, z2);
    }

    public AABB(BlockPos pos) {
        super(pos);
    }

    /** Stand-in helper (not the game's): the same box as an AABB, for a box that project code made as a plain AxisAlignedBB. */
    public static AABB copyOf(AxisAlignedBB b) {
        return b == null || b instanceof AABB ? (AABB) b : new AABB(b.field_72340_a, b.field_72338_b, b.field_72339_c, b.field_72336_d, b.field_72337_e, b.field_72334_f);
    }

    /** inflate */
    public AABB m_82377_(double x, double y, double z) {
        return func_72314_b(x, y, z);
    }

    public AABB m_82400_(double d) {
        return func_186662_g(d);
    }

    public boolean m_82381_(AxisAlignedBB o) {
        return func_72326_a(o);
    }

    /** getSize: the average edge length. */
    public double m_82309_() {
        return func_72320_b();
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.core.BlockPos: the 1.20 names of the block position, same value (the game is not to be had).
package net.minecraft.core;

public class BlockPos extends net.minecraft.util.math.BlockPos {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public int m_123341_() { return func_177958_n(); }

    public int m_123342_() { return func_177956_o(); }

    public int m_123343_() { return func_177952_p(); }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return func_177982_a(dx, dy, dz);
    }

    public BlockPos m_7949_() {
        return func_185334_h();
    }

    /** relative: the neighbour on that face */
    public BlockPos m_121945_(net.minecraft.util.Direction face) {
        return func_177982_a(face.func_82601_c(), face.func_96559_d(), face.func_82599_e());
    }

    public BlockPos m_7494_() { return func_177984_a(); } // above

    public BlockPos m_7495_() { return func_177977_b(); } // below

    public BlockPos m_122012_() { return func_177982_a(0, 0, -1); } // north

    public BlockPos m_122019_() { return func_177982_a(0, 0, 1); } // south

    public BlockPos m_122029_() { return func_177982_a(1, 0, 0); } // east

    public BlockPos m_122024_() { return func_177982_a(-1, 0, 0); } // west
}

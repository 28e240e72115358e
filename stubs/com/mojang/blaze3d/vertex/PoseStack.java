// Stand-in for Minecraft 1.20's com.mojang.blaze3d.vertex.PoseStack: the 1.20 names of MatrixStack, same stack (the game is not to be had).
package com.mojang.blaze3d.vertex;

import com.mojang.blaze3d.matrix.MatrixStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack extends com.mojang.blaze3d.matrix.MatrixStack {
    @Override protected Entry newEntry(Matrix4f pose, Matrix3f normal) { return new Pose(pose, normal); }

    /** Stand-in helper: the stack as a PoseStack (a copy of the top when project code made a plain MatrixStack). */
    public static PoseStack of(MatrixStack ms) {
        if (ms instanceof PoseStack) return (PoseStack) ms;
        PoseStack p = new PoseStack();
        p.m_85850_().m_252922_().set(ms.func_227866_c_().func_227870_a_());
        p.m_85850_().m_252943_().set(ms.func_227866_c_().func_227872_b_());
        return p;
    }

    public void m_85836_() { func_227860_a_(); }
    public void m_85849_() { func_227865_b_(); }
    public void m_85837_(double x, double y, double z) { func_227861_a_(x, y, z); }
    public void m_252880_(float x, float y, float z) { func_227861_a_(x, y, z); }
    public void m_85841_(float x, float y, float z) { func_227862_a_(x, y, z); }
    public void m_252781_(Quaternionf q) { func_227863_a_(q); } // mulPose
    public Pose m_85850_() { return (Pose) func_227866_c_(); } // last

    public static final class Pose extends MatrixStack.Entry {
        Pose(Matrix4f pose, Matrix3f normal) {
            super(pose, normal);
        }

        public Matrix4f m_252922_() { return func_227870_a_(); }
        public Matrix3f m_252943_() { return func_227872_b_(); }
    }
}

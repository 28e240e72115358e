// Stand-in for Minecraft 1.20's com.mojang.blaze3d.vertex.VertexConsumer: the 1.20 names of IVertexBuilder; the 1.16 names run through these (the game is not to be had).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer extends com.mojang.blaze3d.vertex.IVertexBuilder {
    VertexConsumer m_5483_(double x, double y, double z);
    VertexConsumer m_6122_(int r, int g, int b, int a);
    VertexConsumer m_7421_(float u, float v);
    VertexConsumer m_7122_(int u, int v);
    VertexConsumer m_7120_(int u, int v);
    VertexConsumer m_5601_(float x, float y, float z);
    void m_5752_();
    void m_7404_(int r, int g, int b, int a);
    void m_141991_();

    /** vertex(pose, x, y, z) */
    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        Vector4f v = pose.transform(new Vector4f(x, y, z, 1f));
        return m_5483_(v.x, v.y, v.z);
    }

    default VertexConsumer m_86008_(int overlay) { return m_7122_(overlay & 0xFFFF, overlay >> 16 & 0xFFFF); } // overlayCoords(packed)
    default VertexConsumer m_85969_(int light) { return m_7120_(light & 0xFFFF, light >> 16 & 0xFFFF); } // uv2(packed light)

    /** normal(normalMatrix, x, y, z) */
    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
        Vector3f n = normal.transform(new Vector3f(x, y, z));
        return m_5601_(n.x, n.y, n.z);
    }

    @Override default IVertexBuilder func_225582_a_(double x, double y, double z) { return m_5483_(x, y, z); }
    @Override default IVertexBuilder func_225586_a_(int r, int g, int b, int a) { return m_6122_(r, g, b, a); }
    @Override default IVertexBuilder func_225583_a_(float u, float v) { return m_7421_(u, v); }
    @Override default IVertexBuilder func_225585_a_(int u, int v) { return m_7122_(u, v); }
    @Override default IVertexBuilder func_225587_b_(int u, int v) { return m_7120_(u, v); }
    @Override default IVertexBuilder func_225584_a_(float x, float y, float z) { return m_5601_(x, y, z); }
    @Override default void func_181675_d() { m_5752_(); }

    /** Stand-in helper: a builder seen as a VertexConsumer (every builder here is one: the recording ones, skillcore's AlphaVertexBuilder). */
    static VertexConsumer of(IVertexBuilder b) {
        return (VertexConsumer) b;
    }
}

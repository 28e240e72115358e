// Stand-in helper (no game class): writes plain primitives (vertices, a unit quad, lines) through a 1.16 vertex builder, placed by a matrix stack.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import org.joml.Vector3f;
import org.joml.Vector4f;

public final class Draw {
    private Draw() {
    }

    public static Vector4f at(MatrixStack ms, float x, float y, float z) { return ms.func_227866_c_().func_227870_a_().transform(new Vector4f(x, y, z, 1f)); } // The point (x, y, z) placed by the top of the stack.

    /** One vertex, each part set by its own call (as the game's bulk vertex does), so wrappers see every call. */
    public static void vertex(IVertexBuilder vb, MatrixStack ms, float x, float y, float z, int r, int g, int b, int a,
            int overlay, int light, float nx, float ny, float nz) {
        Vector4f p = at(ms, x, y, z);
        Vector3f n = ms.func_227866_c_().func_227872_b_().transform(new Vector3f(nx, ny, nz));
        vb.func_225582_a_(p.x, p.y, p.z);
        vb.func_225586_a_(r, g, b, a);
        vb.func_225583_a_(0f, 0f);
        vb.func_225585_a_(overlay & 0xFFFF, overlay >> 16 & 0xFFFF);
        vb.func_225587_b_(light & 0xFFFF, light >> 16 & 0xFFFF);
        vb.func_225584_a_(n.x, n.y, n.z);
        vb.func_181675_d();
    }

    /** A unit quad centred on the origin in the XY plane (an item sprite, a model part). */
    public static void quad(IVertexBuilder vb, MatrixStack ms, int r, int g, int b, int a, int overlay, int light) {
        vertex(vb, ms, -0.5f, -0.5f, 0f, r, g, b, a, overlay, light, 0f, 0f, 1f);
        vertex(vb, ms, 0.5f, -0.5f, 0f, r, g, b, a, overlay, light, 0f, 0f, 1f);
        vertex(vb, ms, 0.5f, 0.5f, 0f, r, g, b, a, overlay, light, 0f, 0f, 1f);
        vertex(vb, ms, -0.5f, 0.5f, 0f, r, g, b, a, overlay, light, 0f, 0f, 1f);
    }

    public static void line(IVertexBuilder vb, MatrixStack ms, float x1, float y1, float z1, float x2, float y2, float z2, int r, int g, int b, int a) {
        float dx = x2 - x1, dy = y2 - y1, dz = z2 - z1;
        float len = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (len > 0) { dx /= len; dy /= len; dz /= len; }
        vertex(vb, ms, x1, y1, z1, r, g, b, a, 0, 0xF000F0, dx, dy, dz);
        vertex(vb, ms, x2, y2, z2, r, g, b, a, 0, 0xF000F0, dx, dy, dz);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.client.gui.AbstractGui: GUI fills and centred text, recorded in the render log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.RenderLog;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class AbstractGui {
    public static void func_238467_a_(MatrixStack ms, int x1, int y1, int x2, int y2, int color) { fill(ms.func_227866_c_().func_227870_a_(), x1, y1, x2, y2, color); } // fill
    public static void func_238471_a_(MatrixStack ms, FontRenderer font, String text, int x, int y, int color) { font.draw(ms.func_227866_c_().func_227870_a_(), text, (float) (x - font.func_78256_a(text) / 2), (float) y, color, true, false); } // drawCenteredString (with shadow)

    /** Stand-in helper: records the rectangle where the matrix puts it. */
    public static void fill(Matrix4f matrix, int x1, int y1, int x2, int y2, int color) {
        Vector4f a = matrix.transform(new Vector4f(Math.min(x1, x2), Math.min(y1, y2), 0f, 1f));
        Vector4f b = matrix.transform(new Vector4f(Math.max(x1, x2), Math.max(y1, y2), 0f, 1f));
        RenderLog.add("fill " + RenderLog.num(a.x) + "," + RenderLog.num(a.y) + " -> " + RenderLog.num(b.x) + "," + RenderLog.num(b.y)
                + " color=" + RenderLog.argb(color));
    }
}

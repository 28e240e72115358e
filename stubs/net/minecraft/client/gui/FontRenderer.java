// Stand-in for Minecraft 1.16's net.minecraft.client.gui.FontRenderer: plain text width (6 px per character) and drawing recorded as "text" lines in the render log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.RenderLog;
import net.minecraft.client.renderer.IRenderTypeBuffer;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class FontRenderer {
    /** getStringWidth: 6 px per character; a § formatting code and its letter take none. */
    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\u00a7') i++;
            else width += 6;
        }
        return width;
    }

    public int func_238421_b_(MatrixStack ms, String text, float x, float y, int color) { return draw(ms.func_227866_c_().func_227870_a_(), text, x, y, color, false, false); } // drawString

    /** renderString (into a buffer, in the world or on the HUD) */
    public int func_228079_a_(String text, float x, float y, int color, boolean shadow, Matrix4f matrix, IRenderTypeBuffer buffers,
            boolean seeThrough, int background, int light) { return draw(matrix, text, x, y, color, shadow, seeThrough); }

    /** Stand-in helper: records the text where the matrix puts (x, y); returns the x after it, as the game does. */
    public int draw(Matrix4f matrix, String text, float x, float y, int color, boolean shadow, boolean seeThrough) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000; // the game draws colours without alpha opaque
        Vector4f p = matrix.transform(new Vector4f(x, y, 0f, 1f));
        RenderLog.add("text '" + text + "' x=" + RenderLog.num(p.x) + " y=" + RenderLog.num(p.y)
                + (Math.abs(p.z) > 1e-4 ? " z=" + RenderLog.num(p.z) : "") + " color=" + RenderLog.argb(color)
                + (shadow ? " shadow" : "") + (seeThrough ? " seeThrough" : ""));
        return (int) x + func_78256_a(text) + (shadow ? 1 : 0);
    }
}

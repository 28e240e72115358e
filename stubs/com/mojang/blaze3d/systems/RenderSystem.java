// Stand-in for Minecraft's com.mojang.blaze3d.systems.RenderSystem: GL state calls, kept as plain state and recorded in the render log (no GL context here).
package com.mojang.blaze3d.systems;

import net.minecraft.client.RenderLog;

public class RenderSystem {
    private static boolean depthTest = true;
    private static int matrixDepth;
    private static final float[] SHADER_COLOR = {1f, 1f, 1f, 1f};
    private static void record(String call) { RenderLog.add("gl " + call); }
    public static boolean isDepthTestOn() { return depthTest; } // Stand-in helper: whether depth testing is on (the recording buffers mark primitives drawn without it).

    public static void enableDepthTest() {
        depthTest = true;
        record("enableDepthTest");
    }

    public static void disableDepthTest() {
        depthTest = false;
        record("disableDepthTest");
    }

    public static void setShaderColor(float r, float g, float b, float a) {
        SHADER_COLOR[0] = r; SHADER_COLOR[1] = g; SHADER_COLOR[2] = b; SHADER_COLOR[3] = a;
        record("setShaderColor " + RenderLog.num(r) + "," + RenderLog.num(g) + "," + RenderLog.num(b) + "," + RenderLog.num(a));
    }

    public static void pushMatrix() {
        matrixDepth++;
        record("pushMatrix");
    }

    public static void popMatrix() {
        if (matrixDepth == 0) throw new IllegalStateException("GL matrix stack underflow");
        matrixDepth--;
        record("popMatrix");
    }

    public static void enableLighting() { record("enableLighting"); }
    public static void enableColorMaterial() { record("enableColorMaterial"); }
    public static void disableColorMaterial() { record("disableColorMaterial"); }
}

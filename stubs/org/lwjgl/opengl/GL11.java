// Stand-in for LWJGL's org.lwjgl.opengl.GL11: there is no GL context here, so calls are recorded in the render log only.
package org.lwjgl.opengl;

import java.util.Arrays;

import net.minecraft.client.RenderLog;

public class GL11 {
    public static void glColorMaterial(int face, int mode) { RenderLog.add("gl glColorMaterial " + face + "," + mode); }
    public static void glLightfv(int light, int pname, float[] params) { RenderLog.add("gl glLightfv " + light + "," + pname + "," + Arrays.toString(params)); }
}

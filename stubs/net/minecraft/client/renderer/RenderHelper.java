// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.RenderHelper: lighting presets, recorded only (no GL context here).
package net.minecraft.client.renderer;

import net.minecraft.client.RenderLog;

public class RenderHelper {
    public static void func_74518_a() { RenderLog.add("gl disableStandardItemLighting"); } // disableStandardItemLighting
}

// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer: holds the camera.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera camera = new Camera();
    public Camera func_215316_n() { return camera; } // getActiveRenderInfo
}

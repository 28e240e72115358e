// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.WorldRenderer: the world renderer handed to world render events (the frame itself is drawn by Minecraft.renderFrame).
package net.minecraft.client.renderer;

public class WorldRenderer {
}

// Stand-in for Minecraft 1.16's net.minecraft.client.MainWindow: the window's scaled (GUI) size; no real window here.
package net.minecraft.client;

public class MainWindow {
    private int scaledWidth = 427;
    private int scaledHeight = 240;
    public int func_198107_o() { return scaledWidth; } // getScaledWidth
    public int func_198087_p() { return scaledHeight; } // getScaledHeight
}

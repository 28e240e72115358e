// Stand-in for Minecraft 1.16's net.minecraft.client.MainWindow: the window's scaled (GUI) size; no real window here.
package net.minecraft.client;

public class MainWindow {
    private int scaledWidth = 427;
    private int scaledHeight = 240;
    public int func_198107_o() { return scaledWidth; } // getScaledWidth
    public int func_198087_p() { return scaledHeight; } // getScaledHeight

    /** Stand-in helper (host): the GUI size, 427x240 by default (854x480 at GUI scale 2). */
    public void setScaledSize(int width, int height) {
        scaledWidth = width;
        scaledHeight = height;
    }
}

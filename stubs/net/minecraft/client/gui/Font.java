// Stand-in for Minecraft 1.20's net.minecraft.client.gui.Font: the 1.20 names of FontRenderer.
package net.minecraft.client.gui;

public class Font extends FontRenderer {
    public int m_92895_(String text) { return func_78256_a(text); } // width
}

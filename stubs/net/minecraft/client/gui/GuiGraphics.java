// Stand-in for Minecraft 1.20's net.minecraft.client.gui.GuiGraphics: a pose stack plus GUI drawing (fills, text, items, tooltips), recorded in the render log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.RenderLog;
import net.minecraft.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose;
    public GuiGraphics(PoseStack pose) { this.pose = pose; }
    public PoseStack m_280168_() { return pose; } // pose
    public void m_280509_(int x1, int y1, int x2, int y2, int color) { AbstractGui.fill(pose.m_85850_().m_252922_(), x1, y1, x2, y2, color); } // fill
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) { return font.draw(pose.m_85850_().m_252922_(), text, x, y, color, shadow, false); } // drawString
    public int drawString(Font font, String text, float x, float y, int color, boolean shadow) { return font.draw(pose.m_85850_().m_252922_(), text, x, y, color, shadow, false); } // drawString (Forge's float form)
    public void m_280480_(ItemStack stack, int x, int y) { Minecraft.getInstance().func_175599_af().renderGui(stack, pose, x, y); } // renderItem
    public void m_280153_(Font font, ItemStack stack, int x, int y) { RenderLog.add("tooltip '" + stack.func_200301_q().getString() + "' x=" + x + " y=" + y); } // renderTooltip(font, stack, x, y)
}

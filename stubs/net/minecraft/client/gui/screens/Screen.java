// Stand-in for Minecraft 1.20's net.minecraft.client.gui.screens.Screen: the 1.20 hooks of Screen; the 1.16 ones run them, their defaults run the 1.16 base.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * Each 1.16 hook calls its 1.20 name, whose default runs the 1.16 base, so a subclass overriding a
 * 1.20 name is reached from 1.16 callers.
 */
public class Screen extends net.minecraft.client.gui.screen.Screen {
    protected Screen(Component title) { super(title); }
    public static boolean m_96638_() { return Minecraft.getInstance().isKeyDown(340) || Minecraft.getInstance().isKeyDown(344); } // hasShiftDown

    protected void m_7856_() { super.func_231160_c_(); } // init
    @Override protected void func_231160_c_() { m_7856_(); }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) { super.func_230430_a_(graphics.m_280168_(), mouseX, mouseY, partialTick); } // render

    @Override public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) { m_88315_(new GuiGraphics(PoseStack.of(ms)), mouseX, mouseY, partialTicks); }
    public boolean m_6375_(double mouseX, double mouseY, int button) { return super.func_231044_a_(mouseX, mouseY, button); } // mouseClicked
    @Override public boolean func_231044_a_(double mouseX, double mouseY, int button) { return m_6375_(mouseX, mouseY, button); }
    public boolean m_6348_(double mouseX, double mouseY, int button) { return super.func_231048_c_(mouseX, mouseY, button); } // mouseReleased
    @Override public boolean func_231048_c_(double mouseX, double mouseY, int button) { return m_6348_(mouseX, mouseY, button); }
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY); } // mouseDragged
    @Override public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) { return m_7979_(mouseX, mouseY, button, dragX, dragY); }
    /**
     * Only ESC is handled, unlike the game, which also moves focus with Tab and arrow keys.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return super.func_231046_a_(keyCode, scanCode, modifiers); } // keyPressed (ESC closes)
    @Override public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) { return m_7933_(keyCode, scanCode, modifiers); }
    public boolean m_5534_(char codePoint, int modifiers) { return super.func_231042_a_(codePoint, modifiers); } // charTyped
    @Override public boolean func_231042_a_(char codePoint, int modifiers) { return m_5534_(codePoint, modifiers); }
    public void m_7379_() { super.func_231175_as__(); } // onClose (closes the screen)
    @Override public void func_231175_as__() { m_7379_(); }
    public void m_7861_() { super.func_231164_f_(); } // removed (the screen is being replaced or closed)
    @Override public void func_231164_f_() { m_7861_(); }
}

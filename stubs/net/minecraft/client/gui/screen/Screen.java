// Stand-in for Minecraft 1.16's net.minecraft.client.gui.screen.Screen: size/font/minecraft (both names) set by init, input hooks, ESC closes, background fill.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_; // title
    /** minecraft, width, height, font: 1.16 and 1.20 names, both set by init. */
    public Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    public FontRenderer field_230712_o_;
    public Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    public Font f_96547_;

    protected Screen(ITextComponent title) { this.field_230704_d_ = title; }

    /** init(minecraft, width, height): sets the fields and runs init(). */
    public void func_231158_b_(Minecraft mc, int width, int height) {
        field_230706_i_ = f_96541_ = mc;
        field_230712_o_ = f_96547_ = mc.f_91062_;
        field_230708_k_ = f_96543_ = width;
        field_230709_l_ = f_96544_ = height;
        func_231160_c_();
    }

    // Hooks a screen overrides; the plain base draws nothing of its own and takes no clicks (it has no widgets).
    protected void func_231160_c_() { } // init
    public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) { } // render
    public boolean func_231044_a_(double mouseX, double mouseY, int button) { return false; } // mouseClicked
    public boolean func_231048_c_(double mouseX, double mouseY, int button) { return false; } // mouseReleased
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; } // mouseDragged
    public boolean func_231042_a_(char codePoint, int modifiers) { return false; } // charTyped
    public void func_231164_f_() { } // onClose: the screen is being replaced or closed

    /** keyPressed: ESC closes the screen. */
    public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
        if (keyCode != 256) return false;
        func_231175_as__();
        return true;
    }

    public void func_230446_a_(MatrixStack ms) { func_238467_a_(ms, 0, 0, field_230708_k_, field_230709_l_, 0xC0101010); } // renderBackground: the dark veil
    public void func_231175_as__() { if (field_230706_i_ != null) field_230706_i_.func_147108_a(null); } // closeScreen: shows no screen
}

/*
 * Lets the player drag a preview rectangle of the info panel with the left mouse button and stores
 * its top-left pixel position in ClientConfig. The position starts from the saved config values
 * and follows the cursor during a drag. On release it is clamped inside the window with a 5-pixel
 * margin. It is written and saved both on release and when the screen closes. Only the position
 * changes; the preview size stays fixed at 95 by 40.
 */
package com.calvafen.skill.client.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.calvafen.skill.libs.config.ClientConfig;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.util.text.StringTextComponent;

/**
 * 游戏内拖拽 HUD 的编辑界面
 */
public class HudEditScreen extends Screen {
    /**
     * Only a left click inside the panel sets this, and a left release clears it; drag events move
     * the panel only while it is true.
     */
    private boolean isDragging = false;
    /**
     * Records the cursor's position relative to the panel corner at click time, so the panel does
     * not jump to the cursor. A click 10 px right of panelX keeps the cursor 10 px inside while
     * dragging.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    // 记录当前面板在屏幕上的实时像素坐标
    private int panelX;
    private int panelY;

    // 预览面板的大致尺寸
    private final int panelWidth = 95;
    /**
     * The drawn rectangle, the hit test and the release clamping all read these two sizes, so
     * changing one size changes all three.
     */
    private final int panelHeight = 40;

    public HudEditScreen() {
        super(new StringTextComponent("编辑信息栏位置"));
        // 初始化时，从 ClientConfig 读取当前已保存的位置
        this.panelX = ClientConfig.PANEL_X.get();
        this.panelY = ClientConfig.PANEL_Y.get();
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first so the title, the panel and any widgets drawn afterwards
        // sit on top of it.
        this.func_230446_a_(matrixStack);

        // 1. 渲染提示标题
        func_238471_a_(matrixStack, this.field_230712_o_, "拖拽信息框以修改位置，按 ESC 保存并退出", this.field_230708_k_ / 2, 20, 0xFFFFFF);

        // 2. 渲染半透明的信息预览框
        // 背景底色 (带透明度的深灰色)
        func_238467_a_(matrixStack, panelX, panelY, panelX + panelWidth, panelY + panelHeight, 0xCC1E1E1E);

        // 绘制边框，提示用户这是一个可拖拽区域
        func_238467_a_(matrixStack, panelX, panelY, panelX + panelWidth, panelY + 1, 0xFF55FF55); // Top
        // Each border strip is one pixel thick and lies inside the panel rectangle, so the outline
        // does not make the panel wider.
        func_238467_a_(matrixStack, panelX, panelY + panelHeight - 1, panelX + panelWidth, panelY + panelHeight, 0xFF55FF55); // Bottom
        func_238467_a_(matrixStack, panelX, panelY, panelX + 1, panelY + panelHeight, 0xFF55FF55); // Left
        func_238467_a_(matrixStack, panelX + panelWidth - 1, panelY, panelX + panelWidth, panelY + panelHeight, 0xFF55FF55); // Right

        // Called last so any child widgets draw over the preview.
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // The hit test is inclusive on every edge, so a click exactly at panelX + 95 still starts
        // a drag. Other buttons and clicks that miss go to the default handling.
        if (button == 0 && mouseX >= panelX && mouseX <= panelX + panelWidth && mouseY >= panelY && mouseY <= panelY + panelHeight) {
            this.isDragging = true;
            this.dragOffsetX = (int) (mouseX - panelX);
            this.dragOffsetY = (int) (mouseY - panelY);
            return true;
        }
        return super.func_231044_a_(mouseX, mouseY, button);
    }

    @Override
    public boolean func_231045_a_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (this.isDragging && button == 0) {
            // The stored offset is subtracted, so a cursor at x 200 with offset 10 puts panelX at
            // 190.
            this.panelX = (int) (mouseX - dragOffsetX);
            this.panelY = (int) (mouseY - dragOffsetY);
            // 这里允许暂时拖出边界，松开时再自动修正
            return true;
        }
        return super.func_231045_a_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        if (button == 0 && this.isDragging && this.field_230706_i_ != null) {
            // 1. 获取当前游戏窗口的屏幕真实宽高
            int screenWidth = this.field_230706_i_.func_228018_at_().func_198107_o();
            int screenHeight = this.field_230706_i_.func_228018_at_().func_198087_p();

            this.isDragging = false;

            // 2. 边界自动吸附与修正逻辑 (预留 5 像素安全边界)
            // 如果拖到了最右侧，自动吸附到右侧边缘；最左侧同理
            if (this.panelX + this.panelWidth > screenWidth) {
                // Only overflow past the right edge moves the panel left. With width 427 and
                // panelX 350, the right edge 445 exceeds 427, so panelX becomes 427 - 95 - 5 =
                // 327. A panel ending 1 to 5 pixels short of the edge is left as it is.
                this.panelX = screenWidth - this.panelWidth - 5;
            } else {
                this.panelX = Math.max(this.panelX, 5); // 限制最小 X 为 5
            }

            // 上下边缘限制同理
            if (this.panelY + this.panelHeight > screenHeight) {
                // The same rule applies vertically: with height 240 and panelY 220, the bottom
                // edge 260 exceeds 240, so panelY becomes 240 - 40 - 5 = 195.
                this.panelY = screenHeight - this.panelHeight - 5;
            } else {
                this.panelY = Math.max(this.panelY, 5); // 限制最小 Y 为 5
            }

            // 3. 保存修正后的坐标到配置文件
            ClientConfig.PANEL_X.set(this.panelX);
            ClientConfig.PANEL_Y.set(this.panelY);
            ClientConfig.PANEL_X.save();
            ClientConfig.PANEL_Y.save();
            return true;
        }
        return super.func_231048_c_(mouseX, mouseY, button);
    }

    /**
     * Saves the position without clamping it. Only a completed drag clamps, so config values
     * loaded at construction are written back unchanged if no drag happened.
     */
    @Override
    public void func_231175_as__() {
        // 当按下 ESC 关闭界面时，强制将当前坐标写入配置并保存
        ClientConfig.PANEL_X.set(this.panelX);
        ClientConfig.PANEL_Y.set(this.panelY);
        ClientConfig.PANEL_X.save();
        ClientConfig.PANEL_Y.save();
        // The parent close runs after the save, so both values are stored before the screen is
        // gone.
        super.func_231175_as__();
    }
}

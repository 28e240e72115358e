// Stand-in for the skillcore mod's SkillSettingsScreen (the mod cannot be had here): tabs of the registered panels; the selected one is drawn and gets the input.
package com.calvafen.skillcore.client.screen.skillconfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.item.ItemStack;
import net.minecraft.network.chat.Component;

public class SkillSettingsScreen extends Screen {
    public static final List<ISkillConfigPanel> REGISTERED_PANELS = new ArrayList<>();

    // Tab column on the left: tab i spans x TAB_X..TAB_X+TAB_W, y TAB_Y+i*TAB_STEP..+TAB_H. The panel fills the rest.
    private static final int TAB_X = 10, TAB_Y = 30, TAB_W = 100, TAB_H = 20, TAB_STEP = 22;
    private static final int PANEL_X = TAB_X + TAB_W + 10, PANEL_Y = 20;

    private int selected = -1;

    public SkillSettingsScreen() {
        super(Component.m_237113_("技能设置"));
    }

    private ISkillConfigPanel selectedPanel() {
        return selected >= 0 && selected < REGISTERED_PANELS.size() ? REGISTERED_PANELS.get(selected) : null;
    }

    private void initSelected() {
        ISkillConfigPanel panel = selectedPanel();
        if (panel != null) {
            panel.init(this, PANEL_X, PANEL_Y, this.field_230708_k_ - PANEL_X - 10, this.field_230709_l_ - PANEL_Y - 10);
        }
    }

    /** Shows panel index (as clicking its tab does). */
    private void select(int index) {
        if (index == selected) return;
        ISkillConfigPanel old = selectedPanel();
        if (old != null) old.clear();
        selected = index;
        initSelected();
    }

    @Override
    protected void m_7856_() {
        if (selected < 0 && !REGISTERED_PANELS.isEmpty()) selected = 0;
        ISkillConfigPanel panel = selectedPanel();
        if (panel != null) panel.clear();
        initSelected();
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();
        g.m_280056_(mc.f_91062_, "技能设置", TAB_X, 10, 0xFFFFFF, false);
        for (int i = 0; i < REGISTERED_PANELS.size(); i++) {
            int color = i == selected ? 0xFFFF55 : 0xFFFFFF;
            g.m_280056_(mc.f_91062_, REGISTERED_PANELS.get(i).getDisplayName(), TAB_X + 4, TAB_Y + i * TAB_STEP + 6, color, false);
        }
        ISkillConfigPanel panel = selectedPanel();
        if (panel != null) panel.render(g, mouseX, mouseY, partialTick);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (mouseX >= TAB_X && mouseX < TAB_X + TAB_W && mouseY >= TAB_Y) {
            int index = (int) ((mouseY - TAB_Y) / TAB_STEP);
            if (index < REGISTERED_PANELS.size() && mouseY - TAB_Y - index * TAB_STEP < TAB_H) {
                if (button == 0) select(index);
                return true;
            }
        }
        ISkillConfigPanel panel = selectedPanel();
        if (panel != null && panel.mouseClicked(mouseX, mouseY, button)) return true;
        return super.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        ISkillConfigPanel panel = selectedPanel();
        if (panel != null && panel.charTyped(codePoint, modifiers)) return true;
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        ISkillConfigPanel panel = selectedPanel();
        if (panel != null && panel.keyPressed(keyCode, scanCode, modifiers)) return true;
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void m_7861_() {
        ISkillConfigPanel panel = selectedPanel();
        if (panel != null) panel.clear();
        super.m_7861_();
    }

    /** Draws an item's tooltip at the mouse (panels call it for hovered entries). */
    public void renderItemTooltip(GuiGraphics g, ItemStack stack, int mouseX, int mouseY) {
        g.m_280153_(Minecraft.m_91087_().f_91062_, stack, mouseX, mouseY);
    }
}

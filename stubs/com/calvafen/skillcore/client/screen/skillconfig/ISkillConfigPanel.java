// Stand-in for the skillcore mod's ISkillConfigPanel (the mod cannot be had here): one tab of skillcore's skill settings screen.
package com.calvafen.skillcore.client.screen.skillconfig;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.item.ItemStack;

public interface ISkillConfigPanel {
    String getSkillId();

    String getDisplayName();

    ItemStack getIcon();

    /** Lays the panel out in the given area of its parent screen (called when it is shown or the screen is resized). */
    void init(Screen parent, int x, int y, int width, int height);

    void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);

    boolean mouseClicked(double mouseX, double mouseY, int button);

    boolean charTyped(char codePoint, int modifiers);

    boolean keyPressed(int keyCode, int scanCode, int modifiers);

    /** Drops what init made (called when the panel is left or the screen closes). */
    void clear();
}

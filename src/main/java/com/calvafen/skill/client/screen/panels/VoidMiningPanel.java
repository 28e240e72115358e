/*
 * Draws the void mining blacklist as a grid of block icons, followed by a reset tile, with a text
 * box and an add button below, and turns clicks into PacketUpdateVoidConfig messages to the
 * server. init must run first, because it records the panel bounds, builds the edit box and sends
 * code 2 with an empty payload. render reads VoidMiningConfigManager.CLIENT_BLACKLIST_CACHE on
 * every frame and stores each clickable rectangle in fields. mouseClicked tests clicks against
 * those stored rectangles, so a click only lands on what the last frame drew. Typed characters and
 * keys go to the edit box until clear drops it.
 */
package com.calvafen.skill.client.screen.panels;

import com.mojang.blaze3d.systems.RenderSystem;
import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.cts.PacketUpdateVoidConfig;
import com.calvafen.skill.common.skills.skills.manager.VoidMiningConfigManager;
import com.calvafen.skillcore.client.screen.skillconfig.ISkillConfigPanel;
import com.calvafen.skillcore.client.screen.skillconfig.SkillSettingsScreen;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class VoidMiningPanel implements ISkillConfigPanel {

    /**
     * Used only to show tooltips, and only when it is a SkillSettingsScreen.
     */
    private Screen parentScreen;
    private EditBox blockInput;
    /**
     * Maps each blacklisted block to {x, y, size} of its cell as drawn in the last render, and is
     * rebuilt every frame.
     */
    private final Map<Block, int[]> blockRects = new HashMap<>();
    /**
     * Stays null until the first render, and mouseClicked skips the button while it is null.
     */
    private int[] plusButtonRect = null;

    /**
     * Holds {x, y, size, size}; mouseClicked reads only the first three entries.
     */
    private int[] resetButtonRect = null;
    private int panelX, panelY, panelWidth, panelHeight;

    @Override
    public String getSkillId() { return "void_mining"; }

    @Override
    public String getDisplayName() { return "虚空挖掘"; }

    @Override
    public ItemStack getIcon() { return new ItemStack(Blocks.f_50752_); }

    @Override
    public void init(Screen parentScreen, int panelX, int panelY, int panelWidth, int panelHeight) {
        this.parentScreen = parentScreen;
        this.panelX = panelX;
        this.panelY = panelY;
        this.panelWidth = panelWidth;
        this.panelHeight = panelHeight;

        // The box sits 15 px in from the left and 35 px above the bottom edge, 122 wide and 20
        // high; the add button in render is laid out against these same numbers.
        this.blockInput = new EditBox(Minecraft.m_91087_().f_91062_, panelX + 15, panelY + panelHeight - 35, 122, 20, Component.m_237113_("Block ID"));
        this.blockInput.m_94199_(60);

        // Code 2 with an empty id is sent on every init.
        PacketHandler.HANDLER.sendToServer(new PacketUpdateVoidConfig(2, ""));
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        Minecraft mc = Minecraft.m_91087_();

        g.m_280056_(mc.f_91062_, "黑名单方块 (点击移除)", panelX + 15, panelY + 32, 0xAAAAAA, false);

        // Cleared before layout so that blocks which have left the cache since the last frame lose
        // their click area.
        blockRects.clear();

        int startX = panelX + 15;
        int startY = panelY + 48;

        // Cells are 22 px with a 3 px gap, so the pitch is 25, and there are six per row; for
        // example the eighth block (index 7) gets col 1 and row 1, drawn at startX+25, startY+25.
        int size = 22;
        int spacing = 3;
        int maxCols = 6;

        int index = 0;
        Block hoveredBlock = null;
        int[] hoveredRect = null;

        for (Block block : VoidMiningConfigManager.CLIENT_BLACKLIST_CACHE) {
            int col = index % maxCols;
            int row = index / maxCols;

            int renderX = startX + col * (size + spacing);
            int renderY = startY + row * (size + spacing);

            blockRects.put(block, new int[]{renderX, renderY, size});

            // The inner fill is inset by 1 px on each side, which leaves a one-pixel border of the
            // outer colour.
            g.m_280509_(renderX, renderY, renderX + size, renderY + size, 0xFF2A2A2A);
            g.m_280509_(renderX + 1, renderY + 1, renderX + size - 1, renderY + size - 1, 0xFF3C3C3C);

            // A block with no item form gives an empty stack, so no icon is drawn; the 3 px offset
            // centres a 16 px item in the 22 px cell.
            ItemStack stack = new ItemStack(block);
            if (!stack.m_41619_()) {
                g.m_280480_(stack, renderX + 3, renderY + 3);
            }

            // Bounds are inclusive, so the far edge counts as a hit, and the 3 px gap keeps
            // neighbouring cells from overlapping; the hovered cell is remembered so its overlay
            // can be drawn after everything else.
            if (mouseX >= renderX && mouseX <= renderX + size && mouseY >= renderY && mouseY <= renderY + size) {
                hoveredBlock = block;
                hoveredRect = new int[]{renderX, renderY, size};
            }

            index++;
        }

        // The reset button occupies the slot right after the last block
        int rCol = index % maxCols;
        // With an empty cache index is 0 and the reset tile sits at the grid origin; with exactly
        // six blocks it wraps to column 0 of row 1.
        int rRow = index / maxCols;
        int rx = startX + rCol * (size + spacing);
        int ry = startY + rRow * (size + spacing);

        resetButtonRect = new int[]{rx, ry, size, size};
        boolean resetHovered = mouseX >= rx && mouseX <= rx + size && mouseY >= ry && mouseY <= ry + size;

        g.m_280509_(rx, ry, rx + size, ry + size, resetHovered ? 0xFF707070 : 0xFF505050);

        // The 1.3 scale is applied inside a pushed pose and popped after the symbol, so later
        // drawing is unscaled.
        g.m_280168_().m_85836_();

        float scale = 1.3f;
        g.m_280168_().m_85841_(scale, scale, scale);

        String resetSymbol = "↺";
        // Coordinates are divided by the scale because the pose multiplies them back, and half the
        // text width is subtracted in scaled units; with rx=100 the start maps to 111 − 0.65w on
        // screen, and the 1.3w-wide glyph is then centred on 111.
        float scaledX = (rx + size / 2.0f) / scale - (mc.f_91062_.m_92895_(resetSymbol) / 2.0f);
        float scaledY = (ry + 5) / scale;

        g.drawString(mc.f_91062_, resetSymbol, scaledX, scaledY, 0xFFFFFF, false);

        g.m_280168_().m_85849_();

        if (this.blockInput != null) {
            // The hint text is shown only while the box is empty.
            if (this.blockInput.m_94155_().isEmpty()) {
                this.blockInput.m_94167_("输入方块ID添加至黑名单");
            } else {
                this.blockInput.m_94167_("");
            }
            this.blockInput.m_88315_(g, mouseX, mouseY, partialTick);
        }

        // 15 + 122 + 4 puts the button 4 px right of the edit box's right edge, on the same top
        // line, as a 20 px square matching the box height.
        int plusX = panelX + 15 + 122 + 4;
        int plusY = panelY + panelHeight - 35;
        int plusSize = 20;
        this.plusButtonRect = new int[]{plusX, plusY, plusSize, plusSize};

        boolean btnHovered = mouseX >= plusX && mouseX <= plusX + plusSize &&
                mouseY >= plusY && mouseY <= plusY + plusSize;

        g.m_280509_(plusX, plusY, plusX + plusSize, plusY + plusSize, btnHovered ? 0xFF4CAF50 : 0xFF388E3C);
        g.drawString(mc.f_91062_, "+", plusX + plusSize / 2f - mc.f_91062_.m_92895_("+") / 2f, plusY + 6, 0xFFFFFF, false);

        // The overlay and the minus sign are drawn last so that they cover the icon.
        if (hoveredBlock != null && hoveredRect != null) {
            int hx = hoveredRect[0];
            int hy = hoveredRect[1];
            int hSize = hoveredRect[2];

            g.m_280509_(hx, hy, hx + hSize, hy + hSize, 0x77FF3333);

            // The shader colour is reset to opaque white so the text is drawn in its own colour.
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            g.drawString(mc.f_91062_, "-", hx + hSize / 2f - 2f, hy + 7, 0xFFFFFF, false);
        }

        if (hoveredBlock != null && parentScreen instanceof SkillSettingsScreen) {
            ((SkillSettingsScreen) parentScreen).renderItemTooltip(g, new ItemStack(hoveredBlock), mouseX, mouseY);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only button 0 is handled; other buttons return false so the parent can use them.
        if (button != 0) return false;

        // Hits are checked in order: block cells, add button, reset tile, then edit box, and the
        // first hit returns true; a block hit sends code 1 with the block's registry id string.
        for (Map.Entry<Block, int[]> entry : blockRects.entrySet()) {
            int[] r = entry.getValue();
            if (mouseX >= r[0] && mouseX <= r[0] + r[2] && mouseY >= r[1] && mouseY <= r[1] + r[2]) {
                PacketHandler.HANDLER.sendToServer(new PacketUpdateVoidConfig(1, ForgeRegistries.BLOCKS.getKey(entry.getKey()).toString()));
                return true;
            }
        }

        if (this.plusButtonRect != null) {
            int px = plusButtonRect[0];
            int py = plusButtonRect[1];
            int pSize = plusButtonRect[2];
            if (mouseX >= px && mouseX <= px + pSize && mouseY >= py && mouseY <= py + pSize) {
                // Sends code 0 with the trimmed text and then empties the box; a click on the
                // button is consumed even when the box is empty.
                if (this.blockInput != null && !this.blockInput.m_94155_().isEmpty()) {
                    PacketHandler.HANDLER.sendToServer(new PacketUpdateVoidConfig(0, this.blockInput.m_94155_().trim()));
                    this.blockInput.m_94144_("");
                }
                return true;
            }
        }

        if (this.resetButtonRect != null) {
            int rx = resetButtonRect[0];
            int ry = resetButtonRect[1];
            int rSize = resetButtonRect[2];

            if (mouseX >= rx && mouseX <= rx + rSize && mouseY >= ry && mouseY <= ry + rSize) {
                // The reset tile sends code 3 with an empty payload.
                PacketHandler.HANDLER.sendToServer(new PacketUpdateVoidConfig(3, ""));
                return true;
            }
        }

        // A click that reaches this point focuses the box if it hits the box and unfocuses it
        // otherwise.
        if (this.blockInput != null) {
            if (this.blockInput.m_6375_(mouseX, mouseY, button)) {
                this.blockInput.m_93692_(true);
                return true;
            } else {
                this.blockInput.m_93692_(false);
            }
        }

        return false;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Both this and keyPressed return false once clear has nulled the box, so input is ignored
        // until init runs again.
        return this.blockInput != null && this.blockInput.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return this.blockInput != null && this.blockInput.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void clear() {
        // render, mouseClicked, charTyped and keyPressed all null-check the box, so after this
        // they skip it.
        this.blockInput = null;
    }
}

/*
 * Shows the blocks in OreMiningConfigManager.CLIENT_BLOCK_CACHE as a clickable grid with a reset
 * slot after them, plus a text box and a plus button, and turns clicks into PacketUpdateOreConfig
 * messages to the server. init sets the bounds, builds the box and sends an opening message.
 * render records each slot's and button's rectangle every frame, and mouseClicked hit-tests
 * against what the last frame recorded. The panel never writes the cache, so the grid changes only
 * when the cache is updated elsewhere.
 */
package com.calvafen.skill.client.screen.panels;

import com.mojang.blaze3d.systems.RenderSystem;
import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.cts.PacketUpdateOreConfig;
import com.calvafen.skill.common.skills.skills.manager.OreMiningConfigManager;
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 連鎖挖礦配置界面
 * 支持方塊列表管理：添加、移除、重置
 */
public class OreMiningPanel implements ISkillConfigPanel {

    private Screen parentScreen;
    private EditBox blockInput;
    /**
     * Screen rectangle of each drawn block as {x, y, size}, rebuilt by every render; being keyed
     * by Block, a block listed twice keeps only its later slot's rectangle.
     */
    private final Map<Block, int[]> blockRects = new HashMap<>();
    private int[] plusButtonRect = null;
    private int[] resetButtonRect = null;
    private int panelX, panelY, panelWidth, panelHeight;

    @Override
    public String getSkillId() { return "ore_mining"; }
    @Override
    public String getDisplayName() { return "连锁挖掘"; }
    @Override
    public ItemStack getIcon() { return new ItemStack(Items.f_42385_); }

    @Override
    public void init(Screen parentScreen, int x, int y, int width, int height) {
        this.parentScreen = parentScreen;
        this.panelX = x;
        this.panelY = y;
        this.panelWidth = width;
        this.panelHeight = height;
        // The box sits 35 pixels above the panel bottom and is 122 wide and 20 high; render places
        // the plus button 4 pixels to its right (15 + 122 + 4) at the same height and size.
        this.blockInput = new EditBox(Minecraft.m_91087_().f_91062_, panelX + 15, panelY + panelHeight - 35, 122, 20, Component.m_237113_("Block ID"));
        this.blockInput.m_94199_(60);

        // Action code 2 with an empty string is sent each time the panel is set up; the plus
        // button sends 0, a block slot sends 1 and the reset slot sends 3.
        PacketHandler.HANDLER.sendToServer(new PacketUpdateOreConfig(2, ""));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        Minecraft mc = Minecraft.m_91087_();

        guiGraphics.m_280056_(mc.f_91062_, "挖掘列表 (点击移除)", panelX + 15, panelY + 32, 0xAAAAAA, false);

        blockRects.clear();
        int startX = panelX + 15;
        int startY = panelY + 48;
        int slotSize = 22;
        int spacing = 3;
        int maxCols = 6;

        int index = 0;
        Block hoveredBlock = null;
        int[] hoveredRect = null;

        for (Block block : OreMiningConfigManager.CLIENT_BLOCK_CACHE) {
            // Slots advance 25 pixels (22 slot + 3 gap) across six columns; index 7 gives col 1,
            // row 1, so that slot sits at startX + 25, startY + 25.
            int col = index % maxCols;
            int row = index / maxCols;
            int bx = startX + col * (slotSize + spacing);
            int by = startY + row * (slotSize + spacing);

            blockRects.put(block, new int[]{bx, by, slotSize});

            guiGraphics.m_280509_(bx, by, bx + slotSize, by + slotSize, 0xFF2A2A2A);
            guiGraphics.m_280509_(bx + 1, by + 1, bx + slotSize - 1, by + slotSize - 1, 0xFF3C3C3C);

            ItemStack stack = new ItemStack(block);
            if (!stack.m_41619_()) guiGraphics.m_280480_(stack, bx + 3, by + 3);

            // The hovered block is only remembered here; its overlay and tooltip are drawn after
            // the input box and plus button, so they end up on top.
            if (mouseX >= bx && mouseX <= bx + slotSize && mouseY >= by && mouseY <= by + slotSize) {
                hoveredBlock = block;
                hoveredRect = new int[]{bx, by, slotSize};
            }
            index++;
        }

        // The reset slot takes the grid position after the last block: with 6 blocks, index 6
        // gives col 0, row 1 and starts a new row; with an empty cache it sits at startX, startY.
        int rCol = index % maxCols;
        int rRow = index / maxCols;
        int rx = startX + rCol * (slotSize + spacing);
        int ry = startY + rRow * (slotSize + spacing);

        this.resetButtonRect = new int[]{rx, ry, slotSize, slotSize};
        boolean resetHovered = mouseX >= rx && mouseX <= rx + slotSize && mouseY >= ry && mouseY <= ry + slotSize;
        guiGraphics.m_280509_(rx, ry, rx + slotSize, ry + slotSize, resetHovered ? 0xFF707070 : 0xFF505050);

        guiGraphics.m_280168_().m_85836_();
        float scale = 1.3f;
        guiGraphics.m_280168_().m_85841_(scale, scale, scale);
        String resetSymbol = "↺";
        // The position is divided by the scale so the glyph lands inside the reset slot after the
        // 1.3 scaling; for rx = 100 the x before the half-width shift is 111 / 1.3 ≈ 85.4.
        float scaledX = (rx + (float)slotSize/2) / scale - (float)mc.f_91062_.m_92895_(resetSymbol)/2;
        float scaledY = (ry + 5) / scale;
        guiGraphics.drawString(mc.f_91062_, resetSymbol, scaledX, scaledY, 0xFFFFFF, false);
        guiGraphics.m_280168_().m_85849_();

        if (blockInput != null) {
            if (blockInput.m_94155_().isEmpty()) {
                blockInput.m_94167_("输入方块ID添加至列表");
            } else {
                blockInput.m_94167_("");
            }
            blockInput.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        }

        int plusX = panelX + 15 + 122 + 4;
        int plusY = panelY + panelHeight - 35;
        int plusSize = 20;
        this.plusButtonRect = new int[]{plusX, plusY, plusSize, plusSize};
        boolean plusHovered = mouseX >= plusX && mouseX <= plusX + plusSize && mouseY >= plusY && mouseY <= plusY + plusSize;
        guiGraphics.m_280509_(plusX, plusY, plusX + plusSize, plusY + plusSize, plusHovered ? 0xFF4CAF50 : 0xFF388E3C);
        guiGraphics.drawString(mc.f_91062_, "+", plusX + plusSize/2f - mc.f_91062_.m_92895_("+")/2f, plusY+6, 0xFFFFFF, false);

        if (hoveredBlock != null && hoveredRect != null) {
            int hx = hoveredRect[0];
            int hy = hoveredRect[1];
            int hsize = hoveredRect[2];
            guiGraphics.m_280509_(hx, hy, hx + hsize, hy + hsize, 0x77FF3333);
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            guiGraphics.drawString(mc.f_91062_, "-", hx + hsize/2f - 2, hy + 7, 0xFFFFFF, false);
        }

        // The tooltip needs SkillSettingsScreen's renderItemTooltip, so it only appears when the
        // panel sits inside that screen.
        if (hoveredBlock != null && parentScreen instanceof SkillSettingsScreen) {
            ((SkillSettingsScreen) parentScreen).renderItemTooltip(guiGraphics, new ItemStack(hoveredBlock), mouseX, mouseY);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Only the left button is handled. Checks run in order: block slots, the plus button, the
        // reset slot, then the input box, and the first hit consumes the click.
        if (button == 0) {
            for (Map.Entry<Block, int[]> entry : blockRects.entrySet()) {
                int[] rect = entry.getValue();
                if (mouseX >= rect[0] && mouseX <= rect[0] + rect[2] && mouseY >= rect[1] && mouseY <= rect[1] + rect[2]) {
                    PacketHandler.HANDLER.sendToServer(new PacketUpdateOreConfig(1, ForgeRegistries.BLOCKS.getKey(entry.getKey()).toString()));
                    return true;
                }
            }

            if (plusButtonRect != null) {
                int px = plusButtonRect[0];
                int py = plusButtonRect[1];
                int size = plusButtonRect[2];
                if (mouseX >= px && mouseX <= px + size && mouseY >= py && mouseY <= py + size) {
                    // The empty check runs before trim, so text of only spaces is still sent, as
                    // an empty string; a click with an empty box is consumed without sending
                    // anything.
                    if (blockInput != null && !blockInput.m_94155_().isEmpty()) {
                        PacketHandler.HANDLER.sendToServer(new PacketUpdateOreConfig(0, blockInput.m_94155_().trim()));
                        blockInput.m_94144_("");
                    }
                    return true;
                }
            }

            if (resetButtonRect != null) {
                int rx = resetButtonRect[0];
                int ry = resetButtonRect[1];
                int size = resetButtonRect[2];
                if (mouseX >= rx && mouseX <= rx + size && mouseY >= ry && mouseY <= ry + size) {
                    PacketHandler.HANDLER.sendToServer(new PacketUpdateOreConfig(3, ""));
                    return true;
                }
            }

            if (blockInput != null) {
                // The box's m_93692_ gets true when the box accepts the click and false for any
                // other left click that reaches this point.
                if (blockInput.m_6375_(mouseX, mouseY, button)) {
                    blockInput.m_93692_(true);
                    return true;
                } else {
                    blockInput.m_93692_(false);
                }
            }
        }
        return false;
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Both key handlers return false once clear() has nulled the box.
        return blockInput != null && blockInput.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return blockInput != null && blockInput.m_7933_(keyCode, scanCode, modifiers);
    }

    @Override
    public void clear() {
        // Only the box is dropped: the recorded rectangles stay until the next render, and init
        // must run again to recreate the box.
        this.blockInput = null;
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.client.gui.components.EditBox: a text field with value, cursor, max length, focus, typing and the usual editing keys.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.util.text.ITextComponent;

public class EditBox {
    private final Font font;
    private final int x, y, width, height;
    private String value = "";
    private String suggestion;
    private int maxLength = 32;
    private int cursor;
    private boolean focused;

    public EditBox(Font font, int x, int y, int width, int height, ITextComponent message) {
        this.font = font;
        this.x = x; this.y = y; this.width = width; this.height = height;
    }

    /** setMaxLength */
    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) m_94144_(value.substring(0, length));
    }

    public String m_94155_() { return value; } // getValue

    /** setValue */
    public void m_94144_(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = value.length();
    }

    public void m_94167_(String text) { suggestion = text; } // setSuggestion: grey hint drawn after the text (null or empty: none).
    public void m_93692_(boolean focused) { this.focused = focused; }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        g.m_280509_(x - 1, y - 1, x + width + 1, y + height + 1, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        g.m_280509_(x, y, x + width, y + height, 0xFF000000);
        int textX = x + 4, textY = y + (height - 8) / 2;
        int end = g.drawString(font, value, textX, textY, 0xE0E0E0, true);
        if (suggestion != null && !suggestion.isEmpty()) g.drawString(font, suggestion, end - 1, textY, 0xFF808080, true);
    }

    /** mouseClicked: true when inside the box (the cursor moves to the end). */
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        boolean inside = mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
        // A click inside always puts the cursor at the end in this stub, unlike the game, whose
        // edit box moves it to the clicked character.
        if (inside && button == 0) cursor = value.length();
        return inside;
    }

    public boolean m_5534_(char c, int modifiers) {
        if (!focused || c < ' ' || c == 127 || c == '\u00a7') return false;
        if (value.length() < maxLength) {
            value = value.substring(0, cursor) + c + value.substring(cursor);
            cursor++;
        }
        return true;
    }

    /** keyPressed: backspace, delete, left, right, home, end (GLFW codes) while focused. */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Only these six keys are handled in this stub; the game's edit box also handles shortcuts
        // such as select-all, copy, cut and paste.
        if (!focused) return false;
        switch (keyCode) {
            case 259: if (cursor > 0) { value = value.substring(0, cursor - 1) + value.substring(cursor); cursor--; } return true;
            case 261: if (cursor < value.length()) value = value.substring(0, cursor) + value.substring(cursor + 1); return true;
            case 263: cursor = Math.max(0, cursor - 1); return true;
            case 262: cursor = Math.min(value.length(), cursor + 1); return true;
            case 268: cursor = 0; return true;
            case 269: cursor = value.length(); return true;
            default: return false;
        }
    }
}

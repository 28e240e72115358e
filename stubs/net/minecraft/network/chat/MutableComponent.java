// Stand-in for Minecraft 1.20's net.minecraft.network.chat.MutableComponent: literal or translatable text with formatting codes and appended siblings (the game is not to be had).
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String text;
    private final boolean translatable;
    private final List<String> formatting = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    public MutableComponent(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** withStyle */
    public MutableComponent m_130940_(net.minecraft.ChatFormatting format) {
        // Formats are only recorded by name in order, so RESET adds an entry here instead of
        // clearing earlier styling as the game's style does.
        formatting.add(format.name());
        return this;
    }

    /** mergeStyle (1.16) */
    public MutableComponent func_240699_a_(net.minecraft.util.text.TextFormatting format) {
        formatting.add(format.name());
        return this;
    }

    /** append */
    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** append (literal) */
    public MutableComponent m_130946_(String literal) {
        return m_7220_(Component.m_237113_(literal));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (Component c : siblings) sb.append(c.getString());
        return sb.toString();
    }

    @Override
    public String toString() {
        return (translatable ? "translatable" : "literal") + "{" + text + (formatting.isEmpty() ? "" : ", " + formatting) + (siblings.isEmpty() ? "" : ", " + siblings) + "}";
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.network.chat.Component: chat/GUI text (extends the 1.16 ITextComponent so either name set takes it) (the game is not to be had).
package net.minecraft.network.chat;

public interface Component extends net.minecraft.util.text.ITextComponent {
    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable: shown as its key (there are no language files). */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}

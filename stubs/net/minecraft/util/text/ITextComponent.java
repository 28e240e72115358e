// Stand-in for Minecraft 1.16's net.minecraft.util.text.ITextComponent: a piece of chat/GUI text (the game is not to be had).
package net.minecraft.util.text;

public interface ITextComponent {
    /** The plain text, siblings included (translation keys stay keys: there are no language files). */
    String getString();
}

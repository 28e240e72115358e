// Stand-in for Minecraft 1.16's net.minecraft.util.text.StringTextComponent: literal text, as a 1.20 MutableComponent (the game is not to be had).
package net.minecraft.util.text;

public class StringTextComponent extends net.minecraft.network.chat.MutableComponent {
    public StringTextComponent(String text) {
        super(text, false);
    }
}

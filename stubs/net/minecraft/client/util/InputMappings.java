// Stand-in for Minecraft 1.16's net.minecraft.client.util.InputMappings: the input kinds a key binding can use.
package net.minecraft.client.util;

public class InputMappings {
    public enum Type {
        KEYSYM, MOUSE
    }
}

// Stand-in for Forge 1.16's net.minecraftforge.fml.client.registry.ClientRegistry: adds a key binding to the game settings.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding key) { Minecraft.getInstance().field_71474_y.addKeyBinding(key); }
}

// Stand-in for Forge 1.20's net.minecraftforge.client.event.RegisterKeyMappingsEvent: mod-bus event to add key bindings to the game settings.
package net.minecraftforge.client.event;

import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final GameSettings options;
    public RegisterKeyMappingsEvent(GameSettings options) { this.options = options; }
    public void register(KeyBinding key) { options.addKeyBinding(key); }
}

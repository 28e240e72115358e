// Stand-in for Forge's net.minecraftforge.client.settings.KeyConflictContext: in game (no screen open), in a GUI, or always.
package net.minecraftforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL {
        public boolean isActive() { return true; }
    },
    IN_GAME {
        public boolean isActive() { return Minecraft.getInstance().field_71462_r == null; }
    }
}

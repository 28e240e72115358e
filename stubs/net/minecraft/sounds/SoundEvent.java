// Stand-in for Minecraft 1.20's net.minecraft.sounds.SoundEvent, the 1.20 twin of util.SoundEvent (the game is not to be had).
package net.minecraft.sounds;

import net.minecraft.util.ResourceLocation;

public class SoundEvent extends net.minecraft.util.SoundEvent {
    public SoundEvent(ResourceLocation name) {
        super(name);
    }
}

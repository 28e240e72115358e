// Stand-in for Minecraft 1.16's net.minecraft.util.SoundEvent: a sound, known by its id (the game is not to be had).
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) {
        this.name = name;
    }

    public String toString() {
        return name.toString();
    }
}

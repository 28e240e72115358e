// Stand-in for Minecraft 1.16's net.minecraft.particles.BasicParticleType: a particle type with no options, known by its id (the game is not to be had).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

public class BasicParticleType implements IParticleData {
    private final ResourceLocation id;

    public BasicParticleType(ResourceLocation id) {
        this.id = id;
    }

    public String toString() {
        return id.toString();
    }
}

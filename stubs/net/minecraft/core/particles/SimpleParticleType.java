// Stand-in for Minecraft 1.20's net.minecraft.core.particles.SimpleParticleType, the 1.20 twin of BasicParticleType (the game is not to be had).
package net.minecraft.core.particles;

import net.minecraft.util.ResourceLocation;

public class SimpleParticleType extends net.minecraft.particles.BasicParticleType implements ParticleOptions {
    public SimpleParticleType(ResourceLocation id) {
        super(id);
    }
}

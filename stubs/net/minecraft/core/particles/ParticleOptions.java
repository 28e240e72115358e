// Stand-in for Minecraft 1.20's net.minecraft.core.particles.ParticleOptions, the 1.20 twin of IParticleData (the game is not to be had).
package net.minecraft.core.particles;

public interface ParticleOptions extends net.minecraft.particles.IParticleData {
}

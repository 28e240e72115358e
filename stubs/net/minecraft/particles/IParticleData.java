// Stand-in for Minecraft 1.16's net.minecraft.particles.IParticleData: what a particle call names (the game is not to be had).
package net.minecraft.particles;

public interface IParticleData {
}

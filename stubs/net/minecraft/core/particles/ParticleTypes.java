// Stand-in for Minecraft 1.20's net.minecraft.core.particles.ParticleTypes: the 1.20 names; an id both versions name is the same object (the game is not to be had).
package net.minecraft.core.particles;

public class ParticleTypes extends net.minecraft.particles.ParticleTypes {
    public static final SimpleParticleType f_123745_ = type("dragon_breath");
    public static final SimpleParticleType f_123748_ = type("enchant");
    public static final SimpleParticleType f_123762_ = type("smoke");
    public static final SimpleParticleType f_123789_ = type("reverse_portal");
    public static final SimpleParticleType f_123796_ = type("cloud");
    public static final SimpleParticleType f_123797_ = type("enchanted_hit");
    public static final SimpleParticleType f_123804_ = type("falling_water");
    public static final SimpleParticleType f_123810_ = type("end_rod");
}

// Stand-in for Minecraft 1.16's net.minecraft.particles.ParticleTypes: the particle types the mod names, one object per id (the game is not to be had).
package net.minecraft.particles;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.ResourceLocation;

public class ParticleTypes {
    private static final Map<String, SimpleParticleType> BY_ID = new HashMap<>();

    public static final BasicParticleType field_197590_A = type("instant_effect");
    public static final BasicParticleType field_197599_J = type("portal");
    public static final BasicParticleType field_197614_g = type("crit");
    public static final BasicParticleType field_197622_o = type("enchanted_hit");
    public static final BasicParticleType field_197632_y = type("happy_villager");
    public static final BasicParticleType field_203217_T = type("bubble_pop");
    public static final BasicParticleType field_203220_f = type("bubble_column_up");
    public static final BasicParticleType field_218417_ae = type("flash");
    public static final BasicParticleType field_218422_X = type("campfire_cosy_smoke");
    public static final BasicParticleType field_239811_B_ = type("soul_fire_flame");
    public static final BasicParticleType field_239812_C_ = type("soul");

    /** The one particle type object of this id (both name sets' constants go through here). */
    protected static SimpleParticleType type(String path) {
        return BY_ID.computeIfAbsent(path, p -> new SimpleParticleType(new ResourceLocation("minecraft", p)));
    }
}

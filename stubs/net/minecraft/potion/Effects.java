// Stand-in for Minecraft 1.16's net.minecraft.potion.Effects: the vanilla effects the mod names, registered in ForgeRegistries.MOB_EFFECTS (= POTIONS) under their real ids (the game is not to be had).
package net.minecraft.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    /** SPEED */
    public static final MobEffect field_76424_c = beneficial("speed", 0x7CAFC6);
    /** HASTE */
    public static final MobEffect field_76422_e = beneficial("haste", 0xD9C043);
    /** STRENGTH */
    public static final MobEffect field_76420_g = beneficial("strength", 0x932423);
    /** JUMP_BOOST */
    public static final MobEffect field_76430_j = beneficial("jump_boost", 0x22FF4C);
    /** REGENERATION: heals half a heart every 50 >> amplifier ticks. */
    public static final MobEffect field_76428_l = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {
        @Override
        public boolean func_76397_a(int duration, int amplifier) {
            int interval = 50 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }

        @Override
        public void func_76394_a(net.minecraft.entity.LivingEntity entity, int amplifier) {
            entity.func_70691_i(1.0F);
        }
    });
    /** RESISTANCE */
    public static final MobEffect field_76429_m = beneficial("resistance", 0x99453A);
    /** FIRE_RESISTANCE */
    public static final MobEffect field_76426_n = beneficial("fire_resistance", 0xE49A3A);
    /** NIGHT_VISION */
    public static final MobEffect field_76439_r = beneficial("night_vision", 0x1F1FA1);
    /** ABSORPTION */
    public static final MobEffect field_76444_x = beneficial("absorption", 0x2552A5);

    static {
        // Not named by the mod; the healing potion gives it.
        beneficial("instant_health", 0xF82423);
        // Not named by the mod; harmful effects that skills clear (ChaosReversal).
        register("poison", new MobEffect(MobEffectCategory.HARMFUL, 0x4E9331));
        register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48));
        register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x5A6C81));
    }

    protected static MobEffect beneficial(String id, int color) {
        return register(id, new MobEffect(MobEffectCategory.BENEFICIAL, color));
    }

    protected static MobEffect register(String id, MobEffect effect) {
        ForgeRegistries.MOB_EFFECTS.register(new net.minecraft.resources.ResourceLocation("minecraft", id), effect);
        return effect;
    }
}

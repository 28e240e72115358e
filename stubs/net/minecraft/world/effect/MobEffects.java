// Stand-in for Minecraft 1.20's net.minecraft.world.effect.MobEffects: 1.20 names of the same effect objects as the 1.16 Effects, plus those named only here (the game is not to be had).
package net.minecraft.world.effect;

public class MobEffects extends net.minecraft.potion.Effects {
    /** MOVEMENT_SPEED */
    public static final MobEffect f_19596_ = field_76424_c;
    /** DIG_SPEED */
    public static final MobEffect f_19598_ = field_76422_e;
    /** DAMAGE_BOOST */
    public static final MobEffect f_19600_ = field_76420_g;
    /** JUMP */
    public static final MobEffect f_19603_ = field_76430_j;
    /** REGENERATION */
    public static final MobEffect f_19605_ = field_76428_l;
    /** DAMAGE_RESISTANCE */
    public static final MobEffect f_19606_ = field_76429_m;
    /** FIRE_RESISTANCE */
    public static final MobEffect f_19607_ = field_76426_n;
    /** NIGHT_VISION */
    public static final MobEffect f_19611_ = field_76439_r;
    /** ABSORPTION */
    public static final MobEffect f_19617_ = field_76444_x;
    /** WATER_BREATHING */
    public static final MobEffect f_19608_ = beneficial("water_breathing", 0x2E5299);
    /** LUCK */
    public static final MobEffect f_19621_ = beneficial("luck", 0x339900);
    /** SLOW_FALLING */
    public static final MobEffect f_19591_ = beneficial("slow_falling", 0xFFEFD1);
}

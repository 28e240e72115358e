// Stand-in for Minecraft 1.20's net.minecraft.sounds.SoundEvents: the 1.20 names; an id both versions name is the same object (the game is not to be had).
package net.minecraft.sounds;

import java.util.function.Supplier;

public class SoundEvents extends net.minecraft.util.SoundEvents {
    public static final SoundEvent f_11797_ = sound("entity.villager.no");
    public static final SoundEvent f_11862_ = sound("weather.rain.above");
    public static final SoundEvent f_12635_ = sound("block.wood.place");
    public static final SoundEvent f_11668_ = sound("entity.player.attack.knockback");
    public static final SoundEvent f_11894_ = sound("entity.ender_dragon.growl");
    public static final SoundEvent f_11913_ = sound("entity.evoker.cast_spell");
    public static final SoundEvent f_12275_ = sound("entity.player.levelup");
    public static final SoundEvent f_12382_ = sound("entity.illusioner.mirror_move");
    public static final SoundEvent f_12541_ = sound("weather.rain");
    /** A registry holder in 1.20 (the mod calls get() on it). */
    public static final Supplier<SoundEvent> f_12490_ = holder("ui.button.click");

    private static Supplier<SoundEvent> holder(String path) {
        SoundEvent sound = sound(path);
        return () -> sound;
    }
}

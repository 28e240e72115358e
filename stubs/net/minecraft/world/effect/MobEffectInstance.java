// Stand-in for Minecraft 1.20's net.minecraft.world.effect.MobEffectInstance: 1.20 names over the 1.16 EffectInstance's state (the game is not to be had).
package net.minecraft.world.effect;

import net.minecraft.potion.Effect;

public class MobEffectInstance extends net.minecraft.potion.EffectInstance {
    public MobEffectInstance(Effect effect, int duration, int amplifier) {
        super(effect, duration, amplifier);
    }

    public MobEffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        super(effect, duration, amplifier, ambient, visible);
    }

    public MobEffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        super(effect, duration, amplifier, ambient, visible, showIcon);
    }

    /** getEffect */
    public MobEffect m_19544_() {
        return func_188419_a();
    }

    /** getAmplifier */
    public int m_19564_() {
        return func_76458_c();
    }
}

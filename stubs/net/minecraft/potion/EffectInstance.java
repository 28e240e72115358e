// Stand-in for Minecraft 1.16's net.minecraft.potion.EffectInstance: an effect with duration, amplifier and display flags, ticked down by its entity (the game is not to be had).
package net.minecraft.potion;

import net.minecraft.world.effect.MobEffect;

public class EffectInstance {
    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public EffectInstance(Effect effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }

    public EffectInstance(Effect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = (MobEffect) effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }

    /** getPotion */
    public MobEffect func_188419_a() {
        return effect;
    }

    /** getDuration */
    public int func_76459_b() {
        return duration;
    }

    /** getAmplifier */
    public int func_76458_c() {
        return amplifier;
    }

    /** isAmbient */
    public boolean func_82720_e() {
        return ambient;
    }

    /** doesShowParticles */
    public boolean func_188418_e() {
        return visible;
    }

    /** isShowIcon */
    public boolean func_205348_f() {
        return showIcon;
    }

    /** combine: a stronger instance replaces level and duration, an equal one extends the duration. Returns whether it changed. */
    public boolean func_199308_a(EffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && duration < other.duration) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** tick: runs the effect's action on ready ticks and counts down; false once it has run out. */
    public boolean func_76455_a(net.minecraft.entity.LivingEntity entity, Runnable onChange) {
        if (duration > 0) {
            if (effect.func_76397_a(duration, amplifier)) effect.func_76394_a(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }

    @Override
    public String toString() {
        return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}

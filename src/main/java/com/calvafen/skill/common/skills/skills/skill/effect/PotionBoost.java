/*
 * Intercepts a potion effect that is about to be applied to a player. For effect types that pass
 * the check below, it denies the effect and applies a copy with the amplifier raised by lvl,
 * keeping the duration and flags.
 */
package com.calvafen.skill.common.skills.skills.skill.effect;

import com.calvafen.skill.common.skills.interfaces.IPotionSkill;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

public class PotionBoost implements IPotionSkill {

    // Guards against re-entering this handler while the boosted effect is being applied
    private final static ThreadLocal<Boolean> IS_BOOSTING = ThreadLocal.withInitial(() -> false);

    private final int lvl;

    public PotionBoost(int lvl) {
        this.lvl = lvl;
    }

    @Override
    public void onPotion(PotionEvent.PotionApplicableEvent event, ServerPlayerEntity player) {
        if(IS_BOOSTING.get()) return;
        EffectInstance oldEffect = event.getPotionEffect();
        if(oldEffect.func_188419_a().func_188408_i()) {
            // Only the amplifier changes: an amplifier of 1 with lvl 2 becomes 3.
            EffectInstance newEffect = new EffectInstance(
                    oldEffect.func_188419_a(),
                    oldEffect.func_76459_b(),
                    oldEffect.func_76458_c() + lvl,
                    oldEffect.func_82720_e(),
                    oldEffect.func_188418_e(),
                    oldEffect.func_205348_f()
            );

            // Denying the event stops the original, weaker effect from landing alongside the
            // boosted one.
            event.setResult(Event.Result.DENY);
            IS_BOOSTING.set(true);
            try {
                player.func_195064_c(newEffect);
            } finally {
                // Resetting in finally keeps the flag from staying set if applying throws, which
                // would otherwise disable boosting on this thread.
                IS_BOOSTING.set(false);
            }
        }
    }
}

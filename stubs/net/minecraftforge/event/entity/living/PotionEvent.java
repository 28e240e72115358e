// Stand-in for Forge 1.16's net.minecraftforge.event.entity.living.PotionEvent: events about effects on a living entity; PotionApplicableEvent's result decides whether an effect may be added (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraftforge.eventbus.api.Event;

public class PotionEvent extends LivingEvent {
    // Kept as given: the project makes effect instances under the 1.16 name.
    private final EffectInstance effect;

    public PotionEvent(LivingEntity entity, EffectInstance effect) {
        super(entity);
        this.effect = effect;
    }

    public EffectInstance getPotionEffect() {
        return effect;
    }

    /** DENY keeps the effect off, ALLOW forces it on, DEFAULT leaves it to the entity. */
    @Event.HasResult
    public static class PotionApplicableEvent extends PotionEvent {
        public PotionApplicableEvent(LivingEntity entity, EffectInstance effect) {
            super(entity, effect);
        }
    }
}

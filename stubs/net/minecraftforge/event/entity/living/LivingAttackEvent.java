// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingAttackEvent: a living entity is about to be attacked; cancel to stop the hurt (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingAttackEvent extends LivingEvent {
    private final net.minecraft.world.damagesource.DamageSource source;
    private final float amount;

    public LivingAttackEvent(LivingEntity entity, DamageSource source, float amount) {
        super(entity);
        this.source = (net.minecraft.world.damagesource.DamageSource) source;
        this.amount = amount;
    }

    public net.minecraft.world.damagesource.DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return amount;
    }
}

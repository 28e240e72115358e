// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDeathEvent: a living entity dies; cancel to keep it alive (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDeathEvent extends LivingEvent {
    private final net.minecraft.world.damagesource.DamageSource source;

    public LivingDeathEvent(LivingEntity entity, DamageSource source) {
        super(entity);
        this.source = (net.minecraft.world.damagesource.DamageSource) source;
    }

    public net.minecraft.world.damagesource.DamageSource getSource() {
        return source;
    }
}

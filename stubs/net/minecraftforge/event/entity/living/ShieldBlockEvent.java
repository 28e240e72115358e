// Stand-in for Forge's net.minecraftforge.event.entity.living.ShieldBlockEvent: a raised shield blocks damage; the blocked amount may be changed, cancel means no block (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ShieldBlockEvent extends LivingEvent {
    private final net.minecraft.world.damagesource.DamageSource source;
    private float blocked;

    public ShieldBlockEvent(LivingEntity blocker, DamageSource source, float blocked) {
        super(blocker);
        this.source = (net.minecraft.world.damagesource.DamageSource) source;
        this.blocked = blocked;
    }

    public net.minecraft.world.damagesource.DamageSource getDamageSource() {
        return source;
    }

    public float getBlockedDamage() {
        return blocked;
    }

    public void setBlockedDamage(float blocked) {
        this.blocked = blocked;
    }
}

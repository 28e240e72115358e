// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEvent: the base of the events about a living entity, with its tick and jump events (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent {
    private final LivingEntity livingEntity;

    public LivingEvent(net.minecraft.entity.LivingEntity entity) {
        super(entity);
        this.livingEntity = (LivingEntity) entity;
    }

    /** 1.16 name */
    public LivingEntity getEntityLiving() {
        return livingEntity;
    }

    /** 1.20 name */
    @Override
    public LivingEntity getEntity() {
        return livingEntity;
    }

    /** Posted each tick of a living entity (1.16 name); cancel to skip the tick. */
    @Cancelable
    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(net.minecraft.entity.LivingEntity entity) {
            super(entity);
        }
    }

    /** 1.20 name of LivingUpdateEvent: post this one so listeners of both receive it. */
    public static class LivingTickEvent extends LivingUpdateEvent {
        public LivingTickEvent(net.minecraft.entity.LivingEntity entity) {
            super(entity);
        }
    }

    public static class LivingJumpEvent extends LivingEvent {
        public LivingJumpEvent(net.minecraft.entity.LivingEntity entity) {
            super(entity);
        }
    }
}

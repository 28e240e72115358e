// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEntityUseItemEvent: a living entity uses an item; Finish carries the result stack (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;

    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
        super(entity);
        this.item = item;
    }

    public net.minecraft.world.item.ItemStack getItem() {
        return (net.minecraft.world.item.ItemStack) item;
    }

    public static class Finish extends LivingEntityUseItemEvent {
        private final ItemStack result;

        public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
            super(entity, item, duration);
            this.result = result;
        }

        public net.minecraft.world.item.ItemStack getResultStack() {
            return (net.minecraft.world.item.ItemStack) result;
        }
    }
}

// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingEntityUseItemEvent: a living entity uses an item; Finish carries the result stack, which listeners may replace (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;

public class LivingEntityUseItemEvent extends LivingEvent {
    private final ItemStack item;
    private int duration;

    protected LivingEntityUseItemEvent(LivingEntity entity, ItemStack item, int duration) {
        super(entity);
        this.item = item;
        this.duration = duration;
    }

    public net.minecraft.world.item.ItemStack getItem() {
        return (net.minecraft.world.item.ItemStack) item;
    }

    public int getDuration() {
        return duration;
    }

    public static class Finish extends LivingEntityUseItemEvent {
        private ItemStack result;

        public Finish(LivingEntity entity, ItemStack item, int duration, ItemStack result) {
            super(entity, item, duration);
            this.result = result;
        }

        public net.minecraft.world.item.ItemStack getResultStack() {
            return (net.minecraft.world.item.ItemStack) result;
        }

        public void setResultStack(ItemStack result) {
            this.result = result;
        }
    }
}

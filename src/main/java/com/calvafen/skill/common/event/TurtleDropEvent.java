/*
 * Makes adult turtles drop Items.field_203183_eM on a per-turtle countdown, stored in the entity's
 * persistent NBT under SCUTE_TIMER_TAG. Each living update lowers the countdown by the random tick
 * speed game rule, so a higher rule value gives faster drops and zero pauses the countdown.
 */
package com.calvafen.skill.common.event;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.GameRules;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill")
public class TurtleDropEvent {

    private static final String SCUTE_TIMER_TAG = "SkillMod_ScuteDropTimer";

    @SubscribeEvent
    public static void onTurtleTick(LivingEvent.LivingUpdateEvent event) {
        LivingEntity entity = event.getEntityLiving();
        if (entity.field_70170_p.field_72995_K) return;
        if (!(entity instanceof TurtleEntity)) return;
        TurtleEntity turtle = (TurtleEntity) entity;
        // Turtles for which func_70631_g_ is true never count down.
        if (turtle.func_70631_g_()) return;
        int randomTickSpeed = turtle.field_70170_p.func_82736_K().func_223592_c(GameRules.field_223610_m);
        if (randomTickSpeed == 0) return;
        CompoundNBT data = turtle.getPersistentData();
        // The first update only seeds the timer, without any decrement.
        if (!data.func_74764_b(SCUTE_TIMER_TAG)) {
            data.func_74768_a(SCUTE_TIMER_TAG, getScaledRandomDropTime(turtle));
        } else {
            int timer = data.func_74762_e(SCUTE_TIMER_TAG);
            timer -= randomTickSpeed;
            // At or below zero, the turtle drops the item, plays the sound and reseeds. Any
            // negative remainder is dropped.
            if (timer <= 0) {
                turtle.func_199703_a(Items.field_203183_eM);
                turtle.field_70170_p.func_184148_a(null, turtle.func_226277_ct_(), turtle.func_226278_cu_(), turtle.func_226281_cx_(), SoundEvents.field_203280_iy, SoundCategory.NEUTRAL, 1.0F, 1.0F);
                data.func_74768_a(SCUTE_TIMER_TAG, getScaledRandomDropTime(turtle));
            } else {
                data.func_74768_a(SCUTE_TIMER_TAG, timer);
            }
        }
    }

    /**
     * The base lies between 240000 and 720000 inclusive, so the result lies between 720000 and
     * 2160000. At a random tick speed of 3, 720000 takes 240000 updates.
     */
    private static int getScaledRandomDropTime(TurtleEntity turtle) {
        int minTicks = 12000 * 20;
        int maxTicks = 36000 * 20;
        int baseTicks = minTicks + turtle.func_70681_au().nextInt(maxTicks - minTicks + 1);
        return baseTicks * 3;
    }
}

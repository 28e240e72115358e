/*
 * Cancels the hurt event outright when its damage source is either of two fixed DamageSource
 * constants. For any other source the running damage reduction passes through for the other defend
 * skills.
 */
package com.calvafen.skill.common.skills.skills.skill.defend;

import com.calvafen.skill.common.skills.interfaces.IDefendSkill;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class PotionDefend implements IDefendSkill {

    @Override
    public float onDefend(LivingHurtEvent event, PlayerEntity defender, LivingEntity attacker, Item mainHandItem, float currentDamageReduction) {
        if (event.getSource() == DamageSource.field_76376_m || event.getSource() == DamageSource.field_82727_n) {
            event.setCanceled(true);
        }
        // The reduction is returned unchanged even when the event was cancelled.
        return currentDamageReduction;
    }
}

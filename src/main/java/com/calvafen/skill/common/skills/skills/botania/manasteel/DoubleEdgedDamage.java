/*
 * Spends all stored DualSwordMarks from the attacker's persistent NBT in one hit. It adds a share
 * of the event's damage per mark to the running bonus and plays a sound.
 */
package com.calvafen.skill.common.skills.skills.botania.manasteel;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DoubleEdgedDamage implements IAttackSkill {

    private final float percent;

    public DoubleEdgedDamage(float percent) {
        this.percent = percent;
    }

    @Override
    public float onAttack(
            LivingHurtEvent event,
            ServerPlayerEntity attacker,
            LivingEntity victim,
            Item mainHand,
            float currentBonusDamage) {

        CompoundNBT nbt = attacker.getPersistentData();
        int marks = nbt.func_74762_e("DualSwordMarks");

        if (marks > 0) {
            float baseDamage = event.getAmount();
            // With amount 10, percent 0.1 and 3 marks, the extra is 3.0; it is based on
            // event.getAmount, not on the bonus already gathered.
            float extraDamage = baseDamage * percent * marks;
            // Clearing the marks makes the bonus one-shot, so DoubleEdged must build them up
            // again.
            nbt.func_74768_a("DualSwordMarks", 0);

            attacker.field_70170_p.func_184148_a(
                    null,
                    attacker.func_226277_ct_(),
                    attacker.func_226278_cu_(),
                    attacker.func_226281_cx_(),
                    SoundEvents.field_187718_dS,
                    SoundCategory.PLAYERS,
                    1.0f,
                    0.8f
            );

            return currentBonusDamage + extraDamage;
        }

        // With no marks, the incoming bonus passes through unchanged.
        return currentBonusDamage;
    }
}

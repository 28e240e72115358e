package com.calvafen.skill.common.skills.skills.apocalypse.damage;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;

public class TimeDamage implements IAttackSkill {

    private final int daysPerBonus;

    public TimeDamage(int daysPerBonus) {
        this.daysPerBonus = daysPerBonus;
    }

    @Override
    public float onAttack(
            net.minecraftforge.event.entity.living.LivingHurtEvent event,
            net.minecraft.entity.player.ServerPlayerEntity attacker,
            net.minecraft.entity.LivingEntity victim,
            net.minecraft.item.Item mainHand,
            float currentBonusDamage) {

        long totalTicks = attacker.field_70170_p.func_72820_D();
        // A day is 24000 ticks, and the division floors. daysPerBonus must be nonzero or the later
        // division throws.
        long days = totalTicks / 24000L;

        // 72000 ticks is 3 days, so with daysPerBonus 2 the bonus is 1.
        int bonusDamage = (int) (days / daysPerBonus);

        return currentBonusDamage + bonusDamage;
    }

}

/*
 * Subtracts a fixed reduction from the running damage-reduction value when the mainHand item is a
 * ShieldItem, and never returns less than minus the event's damage.
 */
package com.calvafen.skill.common.skills.skills.skill.shield;

import com.calvafen.skill.common.skills.interfaces.IDefendSkill;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class ShieldDefend implements IDefendSkill {

    private final float reduction;

    public ShieldDefend(float reduction) {
        this.reduction = reduction;
    }

    @Override
    public float onDefend(LivingHurtEvent event, ServerPlayer victim, LivingEntity attacker, Item mainHand, float currentDamageReduction) {
        // 检查主手是否是盾牌
        if (!(mainHand instanceof ShieldItem)) {
            return currentDamageReduction;
        }

        // 逻辑：当前减免 - 固定值，最低减到完全伤害归零

        // 当减到低于负的伤害值时，return 负数的伤害值，实现 100% 格挡
        if (currentDamageReduction - this.reduction < -event.getAmount()) {
            return -event.getAmount();
        }
        // 正常减伤
        return currentDamageReduction - this.reduction;
    }
}

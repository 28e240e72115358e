/*
 * Adds a fixed bonus to the running attack bonus and returns the new total. The bonus applies
 * either on every attack or only when the attacking item matches itemId through SkillUtil.hasItem.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;
import com.calvafen.skillcore.libs.util.SkillUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * 默认伤害技能
 * <p>
 * 在玩家攻击目标时，根据是否持有指定物品，增加固定数值的攻击伤害。
 */
public class DefaultDamage implements IAttackSkill {
    private final float bonus;
    private final String itemId;
    /**
     * When false, itemId is never read.
     */
    private final boolean requiresItem;

    /**
     * @param itemId  要检查的物品 ID
     * @param bonus   伤害加成数值
     * @param requiresItem 是否需要持有物品才触发 (true: 持有时加成, false: 无条件加成)
     */
    public DefaultDamage(String itemId, float bonus, boolean requiresItem) {
        this.itemId = itemId;
        this.bonus = bonus;
        this.requiresItem = requiresItem;
    }

    @Override
    public float onAttack(LivingHurtEvent event, ServerPlayerEntity player, LivingEntity target, Item item, float currentBonusDamage) {
        if (!requiresItem) {
            // The += only changes the parameter copy, and what counts is the returned sum; for
            // example, a running bonus of 2 and a bonus of 3 give 5.
            return currentBonusDamage += bonus; // 无物品要求：直接应用加成
        }

        // 持有物品要求：只有在主手持有指定物品时才应用加成
        if (SkillUtil.hasItem(item, itemId)) {
            return currentBonusDamage += bonus;
        }

        // Returned unchanged when an item is required but does not match.
        return currentBonusDamage; // 不符合条件，不应用加成
    }
}

/*
 * Lowers incoming damage by a fixed amount for each worn armour piece of one material. onDefend
 * counts matching pieces among the victim's armour stacks and returns the damage minus count times
 * reduction.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.skills.interfaces.IDefendSkill;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * 护甲减伤技能
 * <p>
 * 根据玩家穿戴的、且材质属于 {@code material} 的护甲件数量，计算出减免的攻击伤害数值。
 */
public class ArmorDefend implements IDefendSkill {
    /**
     * Compared by reference, so only this exact material instance counts.
     */
    private final IArmorMaterial material;
    private final float reduction;

    /**
     * @param material  要检查的护甲材质 (IArmorMaterial)
     * @param reduction 每件护甲减免的伤害值
     */
    public ArmorDefend(IArmorMaterial material, float reduction) {
        this.material = material; // 目标护甲材质
        this.reduction = reduction; // 每件护甲的减伤数值
    }

    /**
     * 玩家受击时计算技能效果。
     * 遍历所有装备槽，统计目标材质护甲的数量，并乘以减伤数值。
     */
    @Override
    public float onDefend(LivingHurtEvent event, PlayerEntity victim, LivingEntity attacker, Item item, float damage) {
        // Example: three matching pieces, reduction 1.5 and damage 10 give 10 - 3 * 1.5 = 5.5.
        int size = 0;
        // 遍历玩家全部装备的护甲
        for (ItemStack stack : victim.func_184193_aE()) {
            // 检查物品是否为护甲且材质匹配
            if (!stack.func_190926_b() && stack.func_77973_b() instanceof ArmorItem) {
                // The cast cannot fail because the instanceof check on the line above guards it;
                // empty stacks were already skipped.
                ArmorItem armorItem = (ArmorItem) stack.func_77973_b();
                if (armorItem.func_200880_d() == material) {
                    size++; // 匹配件数 + 1
                }
            }
        }

        // 计算减伤合计（负数即减伤，SkillEvent 会把伤害本身钳制在 0）
        return damage - size * reduction; // 返回扣除护甲减伤后的合计
    }
}

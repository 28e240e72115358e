/*
 * Raises the effective enchantment level on stacks whose tag sets Skill_EnchantBoost, by the tag's
 * Skill_EnchantLevel. This happens in three lookups: the level of one item, the attack damage
 * bonus and the total protection. Each hook runs at RETURN and overwrites the result only when a
 * boosted stack is involved, so otherwise the vanilla figure stands. The damage and protection
 * hooks recompute the total from scratch with each enchantment's own per-level method, using
 * boosted levels, rather than adjusting the vanilla sum.
 */
package com.calvafen.skill.mixin;

import java.util.Map;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnchantmentHelper.class)
public class EnchantmentHelperMixin {

    // 1. 获取单件物品上魔咒等级时触发
    @Inject(method = "getItemEnchantmentLevel", at = @At("RETURN"), cancellable = true)
    private static void onGetItemEnchantmentLevel(Enchantment enchantment, ItemStack stack, CallbackInfoReturnable<Integer> cir) {
        // A level of 0 stays 0, so the bonus never adds an enchantment the item lacks. Example:
        // level 2 with Skill_EnchantLevel 3 returns 5.
        int originalLevel = cir.getReturnValue();
        // 如果原版等级大于0，且该物品被技能“标记”过(有Boost NBT)
        if (originalLevel > 0 && stack.func_77942_o() && stack.func_77978_p().func_74767_n("Skill_EnchantBoost")) {
            int bonus = stack.func_77978_p().func_74762_e("Skill_EnchantLevel");
            cir.setReturnValue(originalLevel + bonus);
        }
    }

    // 2. 获取伤害加成时触发 (对实体)
    @Inject(method = "getDamageBonus", at = @At("RETURN"), cancellable = true)
    private static void onGetDamageBonus(ItemStack stack, CreatureAttribute attribute, CallbackInfoReturnable<Float> cir) {
        // Without a tag, the vanilla damage bonus is kept.
        if (stack == null || !stack.func_77942_o()) return;

        if (stack.func_77978_p().func_74767_n("Skill_EnchantBoost")) {
            // Once the flag is set, the result is always replaced, and it is 0 when no enchantment
            // has a positive level.
            float extraDamage = 0.0F;
            Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);

            // Each enchantment with a positive level is evaluated at its level plus
            // Skill_EnchantLevel, and the results are summed.
            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                int level = entry.getValue();
                if (level > 0) {
                    // 叠加额外的魔咒等级来重新计算附魔伤害
                    extraDamage += entry.getKey().func_152376_a(
                            level + stack.func_77978_p().func_74762_e("Skill_EnchantLevel"),
                            attribute
                    );
                }
            }
            // 覆盖原版计算结果
            cir.setReturnValue(extraDamage);
        }
    }

    // 3. 获取防护总值时触发
    @Inject(method = "getDamageProtection", at = @At("RETURN"), cancellable = true)
    private static void onGetDamageProtection(Iterable<ItemStack> stacks, DamageSource source, CallbackInfoReturnable<Integer> cir) {
        // 首先检查是否有任何装备被强化
        boolean hasBoost = false;
        // The first pass only decides whether to recompute, so unboosted equipment keeps the
        // vanilla total.
        for (ItemStack stack : stacks) {
            if (stack != null && stack.func_77942_o() && stack.func_77978_p().func_74767_n("Skill_EnchantBoost")) {
                hasBoost = true;
                break;
            }
        }

        // stacks is walked twice, so the Iterable must give the same stacks on both passes.
        if (!hasBoost) return; // 这里没装备被改就不重新计算了

        int totalProtection = 0;
        // Every stack contributes, and only boosted ones get extra levels. Example: two pieces at
        // level 4, one boosted by 2, are evaluated at 6 and 4.
        for (ItemStack stack : stacks) {
            if (stack == null || stack.func_190926_b()) continue;

            Map<Enchantment, Integer> enchantments = EnchantmentHelper.func_82781_a(stack);
            boolean isBoosted = stack.func_77942_o() && stack.func_77978_p().func_74767_n("Skill_EnchantBoost");

            for (Map.Entry<Enchantment, Integer> entry : enchantments.entrySet()) {
                int level = entry.getValue();
                // 如果该物品被标记，则增加等级计算
                if (isBoosted && level > 0) {
                    level += stack.func_77978_p().func_74762_e("Skill_EnchantLevel");
                }

                // 调用魔咒的原版保护值计算逻辑
                totalProtection += entry.getKey().func_77318_a(level, source);
            }
        }
        // Replaces the vanilla total with the recomputed sum, with no cap applied here.
        cir.setReturnValue(totalProtection);
    }
}

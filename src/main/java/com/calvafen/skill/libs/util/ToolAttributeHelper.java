/*
 * Reads enchantment-like levels from item stacks, treating Tinkers modifiers in the tic_modifiers
 * list alongside vanilla enchantments. isTinkerTool decides whether a stack counts as a Tinkers
 * item, and getTinkerModifierLevel looks up one modifier by id. The looting and fortune getters
 * use both and take the larger of the vanilla enchantment level and the Tinkers level.
 */
package com.calvafen.skill.libs.util;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class ToolAttributeHelper {

    /**
     * 获取物品最终生效的抢夺等级（取 Tinker 和 原版的最大值）
     */
    public static int getEffectiveLootingLevel(ItemStack stack) {
        // Empty stacks report 0 without consulting enchantments or tags.
        if (stack.m_41619_()) return 0;

        // 原版抢夺魔咒
        int vanillaLooting = EnchantmentHelper.m_44843_(Enchantments.f_44982_, stack);

        // Tinkers 词条
        int tinkerLooting = 0;
        if (isTinkerTool(stack)) {
            int lootingMod = getTinkerModifierLevel(stack, "tconstruct:looting");
            int luckMod = getTinkerModifierLevel(stack, "tconstruct:luck");
            // The two modifiers are not added together. Looting 1 with luck 3 gives 3, and vanilla
            // Looting II still yields 3 against that.
            tinkerLooting = Math.max(lootingMod, luckMod);
        }

        return Math.max(vanillaLooting, tinkerLooting);
    }

    /**
     * 获取物品最终生效的时运等级（取 Tinker 和 原版的最大值）
     */
    public static int getEffectiveFortuneLevel(ItemStack stack) {
        if (stack.m_41619_()) return 0;
        int vanillaFortune = EnchantmentHelper.m_44843_(Enchantments.f_44987_, stack);

        int tinkerFortune = 0;
        if (isTinkerTool(stack)) {
            int fortuneMod = getTinkerModifierLevel(stack, "tconstruct:fortune");
            int luckMod = getTinkerModifierLevel(stack, "tconstruct:luck"); // 增强幸运也能提供时运
            // This uses the same max rule as looting, so fortune 2 with luck 1 gives 2.
            tinkerFortune = Math.max(fortuneMod, luckMod);
        }

        return Math.max(vanillaFortune, tinkerFortune);
    }

    /**
     * 判断物品是否为 Tinkers 的工具或装备
     */
    public static boolean isTinkerTool(ItemStack stack) {
        if (stack.m_41619_()) return false;
        // 按物品命名空间或是否带有 tic_modifiers NBT 判断
        boolean isTinkerMod = stack.m_41720_().m_204114_().m_205785_().m_135782_().m_135827_().equals("tconstruct");
        boolean hasTinkerNBT = stack.m_41782_() && stack.m_41783_().m_128441_("tic_modifiers");
        return isTinkerMod || hasTinkerNBT;
    }

    /**
     * 提取 Tinkers 物品上任意词条的精确等级
     * @param stack 目标物品
     * @param targetModifierId 词条 ID，例如 "tconstruct:fortune"
     * @return 词条等级，如果物品没有该词条则返回 0
     */
    public static int getTinkerModifierLevel(ItemStack stack, String targetModifierId) {
        if (!stack.m_41782_()) return 0;

        CompoundTag tag = stack.m_41783_();
        // Tinkers 词条存储在 tic_modifiers (ListTag)
        if (tag == null || !tag.m_128425_("tic_modifiers", 9)) return 0;

        ListTag modifierList = tag.m_128437_("tic_modifiers", 10); // 10 对应 CompoundTag
        for (int i = 0; i < modifierList.size(); i++) {
            CompoundTag modCompound = modifierList.m_128728_(i);
            // 词条名 key 为 name
            if (modCompound.m_128441_("name")) {
                String name = modCompound.m_128461_("name");
                if (targetModifierId.equals(name)) {
                    return modCompound.m_128451_("level");
                }
            }
        }
        return 0;
    }
}

/*
 * Turns XP gains into persistent levels on Tinkers items. grantSharedXp splits a gain between the
 * held item and worn Tinkers armor, and distributeArmorXp splits a gain among armor only. Both end
 * in addXp, which scales the amount by the experienced modifier, stores XP and level under
 * NBT_ROOT, and loops through level-ups using getRequiredXp. Each level-up raises modifier entries
 * through addModifierLevel and, when a player is given, announces the new level to them.
 */
package com.calvafen.skill.libs.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

public class TinkerLevelingHelper {

    private static final int BASE_XP = 1000;
    private static final String NBT_ROOT = "tic_persistent_data";
    private static final String KEY_XP = "skillcore:xp";
    private static final String KEY_LEVEL = "skillcore:level";

    // 定义一个 Long 值的上限，防止计算溢出或数值过大导致崩溃
    private static final long MAX_REQUIRED_XP_LIMIT = 2_000_000_000L;

    /**
     * 计算从当前等级升到下一级所需的经验值
     */
    public static long getRequiredXp(int currentLevel) {
        // The requirement is 1000 × (level + 1)², computed in int before widening. Level 0 needs
        // 1000 and level 2 needs 9000. From level 1414 on, 1415² × 1000 = 2,002,225,000 exceeds
        // the cap, so 2,000,000,000 is returned.
        try {
            // 使用 Math.multiplyExact 计算公式并防溢出
            long calculated = Math.multiplyExact(BASE_XP, Math.multiplyExact(currentLevel + 1, currentLevel + 1));

            // 将计算结果与上限进行对比，取最小值，防止出现过高数值
            return Math.min(calculated, MAX_REQUIRED_XP_LIMIT);
        } catch (ArithmeticException e) {
            // 如果触发 Math.multiplyExact 抛出异常，说明计算值已经超越了 int 的最大范围，直接返回上限值
            return MAX_REQUIRED_XP_LIMIT;
        }
    }

    /**
     * 核心分配逻辑：40% 平分给 Tinkers 护甲，其余给主手物品
     */
    public static void grantSharedXp(ServerPlayer player, ItemStack mainItem, int totalXp) {
        // Zero or negative gains are ignored, so neither the held item nor any armor is touched.
        if (totalXp <= 0) return;

        List<ItemStack> tinkersArmors = getEquippedTinkersArmor(player);

        if (tinkersArmors.isEmpty()) {
            // Without Tinkers armor the whole gain goes to the held item, and addXp drops it if
            // that item is not a Tinkers item.
            addXp(mainItem, totalXp, player);
        } else {
            // 1. 计算护甲总分配份额（护甲总共分到全部的 40%）
            int armorTotalShare = (int) (totalXp * 0.4f); // 33 * 0.4 = 13

            // 2. 主手占据剩余的份额 (33-13=20)
            int weaponXp = totalXp - armorTotalShare;
            addXp(mainItem, weaponXp, player);

            // 3. 均分给护甲们
            if (armorTotalShare > 0) {
                // Integer division loses the remainder, and the floor of 1 gives each piece at
                // least 1. A share of 13 over two pieces gives 6 each, while a share of 2 over
                // four pieces gives 1 each, 4 in total.
                int xpPerArmor = Math.max(1, armorTotalShare / tinkersArmors.size());
                for (ItemStack armor : tinkersArmors) {
                    addXp(armor, xpPerArmor, player);
                }
            }
        }
    }

    /**
     * 由穿戴的 Tinkers 护甲平分经验
     */
    public static void distributeArmorXp(ServerPlayer player, int totalArmorXp) {
        List<ItemStack> armors = getEquippedTinkersArmor(player);
        if (armors.isEmpty() || totalArmorXp <= 0) return;

        // This uses the same split as grantSharedXp: 10 XP over three pieces gives 3 each.
        int xpPerArmor = Math.max(1, totalArmorXp / armors.size());
        for (ItemStack armor : armors) {
            addXp(armor, xpPerArmor, player);
        }
    }

    /**
     * Keeps only the stacks from m_6168_ that isTinkerTool accepts, and that check rejects empty
     * stacks.
     */
    private static List<ItemStack> getEquippedTinkersArmor(ServerPlayer player) {
        List<ItemStack> armors = new ArrayList<>();
        for (ItemStack armorPiece : player.m_6168_()) {
            if (ToolAttributeHelper.isTinkerTool(armorPiece)) {
                armors.add(armorPiece);
            }
        }
        return armors;
    }

    public static void addXp(ItemStack stack, int amount, ServerPlayer player) {
        // Non-Tinkers stacks and non-positive amounts return before any tag is touched.
        if (!ToolAttributeHelper.isTinkerTool(stack) || amount <= 0) return;

        // 经验增益词条判定
        int experiencedLevel = ToolAttributeHelper.getTinkerModifierLevel(stack, "tconstruct:experienced");
        // Each level of experienced adds 25% on ArmorItem stacks and 50% on others, rounded. At
        // level 2, 10 XP becomes 20 on a tool and 15 on armor.
        if (experiencedLevel > 0) {
            boolean isArmor = stack.m_41720_() instanceof ArmorItem;
            float bonusRate = isArmor ? 0.25f : 0.5f;
            float multiplier = 1.0f + (experiencedLevel * bonusRate);
            amount = Math.round(amount * multiplier);
        }

        CompoundTag ticData = stack.m_41698_(NBT_ROOT);
        int currentLevel = ticData.m_128451_(KEY_LEVEL);
        long currentXp = ticData.m_128454_(KEY_XP);

        boolean leveledUp = false;
        // The stored XP is progress within the current level, compared against that level's
        // threshold.
        long requiredXp = getRequiredXp(currentLevel);

        long newXp;
        try {
            // The sum of a long and an int overflows only near Long.MAX_VALUE, where it is pinned
            // to that value.
            newXp = Math.addExact(currentXp, amount);
        } catch (ArithmeticException e) {
            newXp = Long.MAX_VALUE; // 防止经验刷爆 long
        }

        // 每升一级就立马按新等级重算一次所需阈值
        while (newXp >= requiredXp) {
            // One gain can cross several levels, with the remainder carried over each time. Level
            // 0 with 900 XP plus 2500 gives 3400, which drops to 2400 at level 1 and stops there
            // because level 1 needs 4000.
            newXp -= requiredXp;
            currentLevel++;
            leveledUp = true;

            // 立即更新当前所需的经验阈值，适用于循环进行下一步判定
            requiredXp = getRequiredXp(currentLevel);

            // Every level gained adds one writable level, and a new level that is a multiple of 5
            // also adds one draconic level. Going from level 4 to 6 therefore adds two writable
            // and one draconic.
            addModifierLevel(stack, "tconstruct:writable", 1);
            if (currentLevel % 5 == 0) {
                addModifierLevel(stack, "tconstruct:draconic", 1);
            }
        }

        // Both values are written back even without a level-up, so partial progress is kept.
        ticData.m_128356_(KEY_XP, newXp);
        ticData.m_128405_(KEY_LEVEL, currentLevel);

        if (leveledUp) {
            stack.m_41749_("tic_volatile_data");
            stack.m_41749_("tic_stats");

            // With a null player the stack is still updated, but no message or sound follows.
            if (player != null) {
                Component toolName = stack.m_41786_();
                // Shows only the final level reached by this gain, with one message per call
                // rather than one per level.
                player.m_213846_(Component.m_237113_("恭喜！你的 ")
                        .m_130940_(ChatFormatting.GREEN)
                        .m_7220_(toolName)
                        .m_130946_(" 升到了等级 " + currentLevel + "！")
                        .m_130940_(ChatFormatting.GOLD));

                player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);
                player.f_36096_.m_38946_();
            }
        }
    }

    private static void addModifierLevel(ItemStack stack, String modifierId, int levelToAdd) {
        // Entries are name/level compounds in tic_upgrades, a separate list from the tic_modifiers
        // list that getTinkerModifierLevel reads.
        CompoundTag tag = stack.m_41784_();
        ListTag ticUpgrades = tag.m_128437_("tic_upgrades", 10);

        boolean found = false;
        for (int i = 0; i < ticUpgrades.size(); i++) {
            CompoundTag modTag = ticUpgrades.m_128728_(i);
            // Only the first entry with a matching name is raised.
            if (modTag.m_128461_("name").equals(modifierId)) {
                modTag.m_128405_("level", modTag.m_128451_("level") + levelToAdd);
                found = true;
                break;
            }
        }

        // A modifier not yet listed is appended with levelToAdd as its level.
        if (!found) {
            CompoundTag newMod = new CompoundTag();
            newMod.m_128359_("name", modifierId);
            newMod.m_128405_("level", levelToAdd);
            ticUpgrades.add(newMod);
        }

        tag.m_128365_("tic_upgrades", ticUpgrades);
    }
}

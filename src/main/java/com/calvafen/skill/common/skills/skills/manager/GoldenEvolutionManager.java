/*
 * Keeps an evolution counter and level in the NBT of Items.f_42432_ stacks and turns the level
 * into mining and combat bonuses. addOreCount is the only method that writes the counter or the
 * level, and every other method reads the level through getLevel. Because of
 * @Mod.EventBusSubscriber, the three static @SubscribeEvent methods apply the level to break
 * speed, harvest checks and main-hand damage. The radius, fortune and canToolHarvest helpers are
 * left for callers to use. applyTempFortune and removeTempFortune work as a pair around the
 * NBT_TEMP_FORTUNE flag.
 */
package com.calvafen.skill.common.skills.skills.manager;

import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class GoldenEvolutionManager {

    /**
     * These keys live in the stack's own tag, so the counter and level travel with the item.
     * NBT_TEMP_FORTUNE marks that a fortune bonus has been merged into the enchantments.
     */
    private static final String NBT_ORE_COUNT = "Skill_GoldPick_Ores";
    private static final String NBT_LEVEL = "Skill_GoldPick_Level";
    private static final String NBT_TEMP_FORTUNE = "Skill_TempFortuneApplied";
    private static final UUID DAMAGE_MODIFIER_UUID = UUID.fromString("23f1681f-aab2-44db-ad0e-4c60d350a8ea");

    /**
     * Returns 0 when m_41619_ holds or m_41782_ is false, which guards the m_41783_ read below.
     * getOreCount uses the same guard.
     */
    public static int getLevel(ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41782_()) return 0;
        return stack.m_41783_().m_128451_(NBT_LEVEL);
    }

    public static int getOreCount(ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41782_()) return 0;
        return stack.m_41783_().m_128451_(NBT_ORE_COUNT);
    }

    public static int getBonusRadius(ItemStack stack) {
        int lvl = getLevel(stack);
        return lvl == 1 ? 1 : lvl == 2 ? 2 : lvl == 3 ? 3 : 0;
    }

    /**
     * Level 3 gives 4 rather than 3, and any stored value outside 1 to 3, including 0, gives 0.
     * getBonusRadius uses the same chain but maps 3 to 3.
     */
    public static int getBonusFortune(ItemStack stack) {
        int lvl = getLevel(stack);
        return lvl == 1 ? 1 : lvl == 2 ? 2 : lvl == 3 ? 4 : 0;
    }

    /**
     * Returns a tier on getBlockHarvestLevel's 0 to 4 scale: level 1 gives 2, 2 gives 3 and 3
     * gives 4. Any other item or level gives 0.
     */
    public static int getToolHarvestLevel(ItemStack stack) {
        if (stack.m_41720_() != Items.f_42432_) return 0;
        int lvl = getLevel(stack);
        return lvl == 1 ? 2 : lvl == 2 ? 3 : lvl == 3 ? 4 : 0;
    }

    // 判断工具是否能挖取特定的方块
    public static boolean canToolHarvest(ItemStack tool, BlockState state) {
        if (!state.m_60834_()) return true;

        // For Items.f_42432_ on a pickaxe block the level comparison replaces the m_41735_ check.
        // Even at evolution level 0 it can still harvest those whose required level is 0.
        if (tool.m_41720_() == Items.f_42432_ && state.m_204336_(BlockTags.f_144282_)) {
            int minHarvestLevel = getBlockHarvestLevel(state);
            int currentToolLevel = getToolHarvestLevel(tool);
            // Example: a level 2 tool has tier 3, so a block in BlockTags.f_144284_ (3) passes and
            // one in NEEDS_NETHERITE_TOOL (4) fails.
            return currentToolLevel >= minHarvestLevel;
        }

        return tool.m_41735_(state);
    }

    public static void addOreCount(ItemStack stack, ServerPlayer player) {
        if (stack.m_41720_() != Items.f_42432_) return;
        CompoundTag nbt = stack.m_41784_();
        int currentCount = nbt.m_128451_(NBT_ORE_COUNT) + 1;
        int currentLvl = nbt.m_128451_(NBT_LEVEL);

        nbt.m_128405_(NBT_ORE_COUNT, currentCount);

        int nextLvl = currentLvl;
        // Thresholds are tested from the highest down, so a count of 10000 gives level 2, not 1.
        // The count was stored just above, so it grows on every call, even at level 3.
        if (currentCount >= 1000000) nextLvl = 3;
        else if (currentCount >= 10000) nextLvl = 2;
        else if (currentCount >= 1000) nextLvl = 1;

        // The level only rises. At a count of 1000, nextLvl becomes 1 and is stored with the sound
        // and message. At 1001, nextLvl equals currentLvl and nothing more happens.
        if (nextLvl > currentLvl) {
            nbt.m_128405_(NBT_LEVEL, nextLvl);
            player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1f, 1f);
            player.m_213846_(Component.m_237113_("§e✨ 你的金镐吸收了足够的矿石精华，进化到了等级 " + nextLvl + "！"));
        }
    }

    public static void applyTempFortune(ItemStack tool) {
        int bonus = getBonusFortune(tool);
        // The flag makes repeat calls do nothing until removeTempFortune clears it. Example: with
        // Enchantments.f_44987_ already at 2 and stack level 3, the stored level becomes 6.
        if (bonus > 0 && !tool.m_41784_().m_128471_(NBT_TEMP_FORTUNE)) {
            tool.m_41784_().m_128379_(NBT_TEMP_FORTUNE, true);
            Map<Enchantment, Integer> enchs = EnchantmentHelper.m_44831_(tool);
            enchs.put(Enchantments.f_44987_, enchs.getOrDefault(Enchantments.f_44987_, 0) + bonus);
            EnchantmentHelper.m_44865_(enchs, tool);
        }
    }

    public static void removeTempFortune(ItemStack tool) {
        int bonus = getBonusFortune(tool);
        // The amount subtracted is recomputed from the current level, so it equals what
        // applyTempFortune added only if the level has not changed in between. A result of zero or
        // below deletes the entry instead of storing it.
        if (bonus > 0 && tool.m_41784_().m_128471_(NBT_TEMP_FORTUNE)) {
            tool.m_41784_().m_128473_(NBT_TEMP_FORTUNE);
            Map<Enchantment, Integer> enchs = EnchantmentHelper.m_44831_(tool);
            int current = enchs.getOrDefault(Enchantments.f_44987_, 0);
            if (current - bonus <= 0) enchs.remove(Enchantments.f_44987_);
            else enchs.put(Enchantments.f_44987_, current - bonus);
            EnchantmentHelper.m_44865_(enchs, tool);
        }
    }

    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        ItemStack stack = event.getEntity().m_21205_();
        if (stack.m_41720_() == Items.f_42432_) {
            int lvl = getLevel(stack);
            if (lvl > 0) {
                // Any level above 2 takes the 50 branch. Example: level 2 with an original speed
                // of 12 gives 37.
                float extraSpeed = lvl == 1 ? 10f : lvl == 2 ? 25f : 50f;
                event.setNewSpeed(event.getOriginalSpeed() + extraSpeed);
            }
        }
    }

    @SubscribeEvent
    public static void onHarvestCheck(PlayerEvent.HarvestCheck event) {
        ItemStack stack = event.getEntity().m_21205_();
        if (stack.m_41720_() == Items.f_42432_) {
            int lvl = getLevel(stack);
            if (lvl > 0) {
                // setCanHarvest is only ever set to true, so when the tier or tag test fails, the
                // event keeps the value it already had.
                BlockState state = event.getTargetBlock();
                int reqHarvestLevel = getBlockHarvestLevel(state);
                // Matches getToolHarvestLevel for levels 1 to 3, but any higher stored level also
                // maps to 4 here.
                int currentHarvestLevel = lvl == 1 ? 2 : lvl == 2 ? 3 : 4;

                // The tiers are the pickaxe's, so only pickaxe blocks count.
                if (reqHarvestLevel <= currentHarvestLevel && state.m_204336_(BlockTags.f_144282_)) {
                    // 告诉游戏引擎，这把金镐能挖
                    event.setCanHarvest(true);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onAttributeModifier(ItemAttributeModifierEvent event) {
        if (event.getItemStack().m_41720_() == Items.f_42432_ && event.getSlotType() == EquipmentSlot.MAINHAND) {
            int lvl = getLevel(event.getItemStack());
            if (lvl > 0) {
                // Flat ADDITION on Attributes.f_22281_ in the MAINHAND slot only; any level above
                // 2 takes 10.0.
                double extraDmg = lvl == 1 ? 3.0 : lvl == 2 ? 6.0 : 10.0;
                event.addModifier(Attributes.f_22281_, new AttributeModifier(DAMAGE_MODIFIER_UUID, "GoldPickEvo", extraDmg, AttributeModifier.Operation.ADDITION));
            }
        }
    }

    // 获取方块挖掘等级
    // 1: 需要石镐, 2: 需要铁镐, 3: 需要钻石镐, 4: 需要下界合金镐
    public static int getBlockHarvestLevel(BlockState state) {
        // The checks run from the strictest tag down, so a block in several of these tags gets the
        // highest requirement.
        if (state.m_204336_(Tags.Blocks.NEEDS_NETHERITE_TOOL)) return 4;
        if (state.m_204336_(BlockTags.f_144284_)) return 3;
        if (state.m_204336_(BlockTags.f_144285_)) return 2;
        if (state.m_204336_(BlockTags.f_144286_)) return 1;
        return 0; // 徒手挖掘或者金镐可以直接破坏
    }
}

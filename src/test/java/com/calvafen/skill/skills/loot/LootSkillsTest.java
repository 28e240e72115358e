/*
 * Drives the loot and XP skills through real game calls and checks the results. Kills go through a
 * player-sourced hit, XP through orbs placed on the player plus a one-tick advance, and effect and
 * enchant boosts through applying effects and ticking. TestGame.reset() runs before each test and
 * again inside heads(), so repeated runs within one test start over. Skills are switched on with
 * TestGame.on(category, ids...). Drops are counted with TestGame.dropped, and those counts build
 * up within a test until the next reset.
 */
package com.calvafen.skill.skills.loot;

import static com.calvafen.skill.TestGame.dropped;
import static com.calvafen.skill.TestGame.item;
import static com.calvafen.skill.TestGame.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvafen.skill.TestGame;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Kill drops (dragon egg, mob heads, mana ingots), XP boost and orb pickup, potion and enchant boosts: the damage path, orb pickup, effects and ticks of the stand-in game. */
class LootSkillsTest {
    /**
     * Player and level are fetched from TestGame when the instance is built, and every helper
     * below acts on these two.
     */
    private final ServerPlayer p = TestGame.player();
    private final ServerLevel w = TestGame.level();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    /**
     * Puts a fresh stack, enchanted at the given looting and fortune levels, in the main hand. It
     * returns what the hand holds after the set, so later checks on damage or tags look at that
     * stack and not at the local one.
     */
    ItemStack hold(Item item, int looting, int fortune) {
        ItemStack stack = new ItemStack(item);
        EnchantmentHelper.func_82782_a(Map.of(Enchantments.field_185304_p, looting, Enchantments.field_185308_t, fortune), stack);
        p.func_184611_a(Hand.MAIN_HAND, stack);
        return p.func_184614_ca();
    }

    /** Spawns a mob of the type 3 blocks from the player and kills it with a player hit. */
    LivingEntity kill(EntityType<?> type) {
        LivingEntity e = (LivingEntity) type.func_200721_a(w);
        // The mob is placed 3 blocks along x from the player. The egg test expects the egg at the
        // player's x, so this offset keeps the two positions apart.
        e.func_70107_b(p.func_226277_ct_() + 3, p.func_226278_cu_(), p.func_226281_cx_());
        w.func_217376_c(e);
        // A 10000-point hit from a player damage source makes each call one kill credited to the
        // player, and that kill is what the drop checks below count.
        e.func_70097_a(DamageSource.func_76365_a(p), 10000);
        return e;
    }

    @Test
    void dragonKillDropsAnEggAboveThePlayer() {
        // With only the ender skill on, the first kill must give no egg and the second kill must
        // give one.
        on("ender", "skill:ender");
        kill(EntityType.field_200725_aD);
        assertEquals(0, dropped(Items.field_221832_dz));
        kill(EntityType.field_200802_p);
        ItemEntity egg = (ItemEntity) w.getAllEntities().stream().filter(e -> e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == Items.field_221832_dz).findFirst().get();
        // The egg must sit one block above the player's y and at the player's x, within 1e-6.
        assertEquals(p.func_226278_cu_() + 1, egg.func_226278_cu_(), 1e-6);
        assertEquals(p.func_226277_ct_(), egg.func_226277_ct_(), 1e-6);
    }

    @Test
    void mobHeadsDropOncePerKill() {
        // All three skull tiers are on and the tool has looting 3 and fortune 3. Each kill of
        // mobs[i] must then add exactly one of heads[i].
        on("excavation", "skill:skull_i", "skill:skull_ii", "skill:skull_iii");
        hold(net.minecraft.world.item.Items.f_42386_, 3, 3);
        EntityType<?>[] mobs = {EntityType.field_200725_aD, EntityType.field_200797_k, EntityType.field_200741_ag, EntityType.field_200722_aA};
        Item[] heads = {Items.field_196185_dy, Items.field_196186_dz, Items.field_196182_dv, Items.field_196183_dw};
        for (int i = 0; i < mobs.length; i++) {
            kill(mobs[i]);
            assertEquals(1, dropped(heads[i]), heads[i].toString());
        }
        // The first mob is killed again while holding another item at higher levels. Its head
        // count stays at 1, so this kill adds no head.
        hold(Items.field_151040_l, 6, 6);
        kill(EntityType.field_200725_aD);
        assertEquals(1, dropped(Items.field_196185_dy));
    }

    /**
     * Resets, turns on one skull tier, holds the tool at the given levels and kills the same mob
     * 40 times. A result of 40 means the head was certain for that setup, and anything under 40
     * means it was left to chance.
     */
    int heads(String tier, int looting, int fortune) {
        reset();
        on("excavation", "skill:skull_" + tier);
        hold(net.minecraft.world.item.Items.f_42386_, looting, fortune);
        for (int i = 0; i < 40; i++) kill(EntityType.field_200725_aD);
        return dropped(Items.field_196185_dy);
    }

    @Test
    void skullChanceGainsLootingFromTierIiAndFortuneFromTierIii() {
        // Tier i at 6/6 must land strictly between 0 and 40, so it is still random. Tier ii
        // reaches 40 on looting alone but not on fortune alone, and tier iii reaches 40 on fortune
        // alone.
        int n = heads("i", 6, 6);
        assertTrue(n > 0 && n < 40, "tier i " + n);
        assertEquals(40, heads("ii", 6, 0));
        assertTrue(heads("ii", 0, 6) < 40);
        assertEquals(40, heads("iii", 0, 6));
    }

    @Test
    void manaIngotsFromBotaniaSwordKills() {
        on("botania", "botania:mana_ingot_ii");
        Item manasteel = item("botania:manasteel_ingot"), terrasteel = item("botania:terrasteel_ingot");
        // With looting 8, one kill with the manasteel sword must give between 1 and 24 manasteel
        // ingots, a range wide enough for the random roll.
        hold(item("botania:manasteel_sword"), 8, 0);
        kill(EntityType.field_200725_aD);
        int n = dropped(manasteel);
        assertTrue(n >= 1 && n <= 24, "ingots " + n);
        hold(item("botania:terra_sword"), 8, 0);
        kill(EntityType.field_200725_aD);
        assertTrue(dropped(terrasteel) >= 1);
        // A kill with an item other than the two swords must leave the manasteel count at n.
        hold(Items.field_151040_l, 8, 0);
        kill(EntityType.field_200725_aD);
        assertEquals(n, dropped(manasteel));
    }

    /**
     * Adds an orb worth xp points, placed dx blocks along x from the player at the player's
     * height.
     */
    ExperienceOrbEntity orb(double dx, int xp) {
        ExperienceOrbEntity orb = new ExperienceOrbEntity(w, p.func_226277_ct_() + dx, p.func_226278_cu_(), p.func_226281_cx_(), xp);
        orb.func_213293_j(0, 0, 0);
        w.func_217376_c(orb);
        return orb;
    }

    /**
     * Returns how far the player's counter rose during a single tick after an orb of xp is dropped
     * on the player. The value read before is subtracted, so only this tick's gain is returned.
     */
    int pickup(int xp) {
        int before = p.field_71067_cb;
        p.field_71090_bL = 0;
        orb(0, xp);
        TestGame.tick(1);
        return p.field_71067_cb - before;
    }

    @Test
    void xpBoostTiersAddToPickedUpOrbs() {
        // With no skill, 10 points in gives 10. Tier i turns 10 into 40 and tier iii into 170.
        // Tier iv is checked with the player field set to 5, which gives 220.
        assertEquals(10, pickup(10));
        on("xp", "skill:xp_boost_i");
        assertEquals(40, pickup(10));
        reset();
        on("xp", "skill:xp_boost_iii");
        assertEquals(170, pickup(10));
        reset();
        on("xp", "skill:xp_boost_iv");
        p.field_71068_ca = 5;
        assertEquals(220, pickup(10));
    }

    @Test
    void pickupAbsorbsNearbyOrbsIntoMendingFirst() {
        ItemStack sword = hold(Items.field_151040_l, 0, 0);
        EnchantmentHelper.func_82782_a(Map.of(Enchantments.field_185296_A, 1), sword);
        sword.func_196085_b(10);
        // The setup adds two orbs 3 blocks away (4 and 3 points) and one 8 blocks away (50). Of
        // 5+4+3=12 points, only 7 reach the counter while the damage drops from 10 to 0, so part
        // of the total went to the held item first. The far orb stays alive.
        ExperienceOrbEntity near = orb(3, 4), near2 = orb(-3, 3), far = orb(8, 50);
        assertEquals(7, pickup(5));
        assertEquals(0, sword.func_77952_i());
        assertFalse(near.func_70089_S() || near2.func_70089_S());
        assertTrue(far.func_70089_S());
        // A sound of the given event must be among those the level recorded.
        assertTrue(w.getPlayedSounds().stream().anyMatch(s -> s.sound() == SoundEvents.field_187604_bf));
    }

    @Test
    void potionBoostRaisesBeneficialEffects() {
        // With tier ii, an effect added at amplifier 0 reads 2 while keeping its 200 ticks.
        // Poison, looked up by registry name, stays at 0.
        on("xp", "skill:potion_boost_ii");
        p.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 0));
        assertEquals(2, p.func_70660_b(Effects.field_76424_c).func_76458_c());
        assertEquals(200, p.func_70660_b(Effects.field_76424_c).func_76459_b());
        net.minecraft.potion.Effect poison = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("poison"));
        p.func_195064_c(new EffectInstance(poison, 200, 0));
        assertEquals(0, p.func_70660_b(poison).func_76458_c());
        // Tier ii stays on while tier iii is added, and an amplifier-1 effect then reads 5.
        on("xp", "skill:potion_boost_iii");
        p.func_195064_c(new EffectInstance(Effects.field_76422_e, 200, 1));
        assertEquals(5, p.func_70660_b(Effects.field_76422_e).func_76458_c());
    }

    /**
     * Returns the stack's tag when it has one, otherwise a new empty tag, so the key lookups below
     * also work on stacks without a tag.
     */
    static CompoundNBT tag(ItemStack s) {
        return s.func_77942_o() ? s.func_77978_p() : new CompoundNBT();
    }

    @Test
    void enchantBoostMarksEquippedEnchantedStacks() {
        // After two ticks with tier ii, the held enchanted sword carries Skill_EnchantBoost and
        // Skill_EnchantLevel 2. A stack in slot 5 that was given those keys by hand loses the
        // boost key, so only the equipped stack keeps the marks.
        on("xp", "skill:enchant_boost_ii");
        ItemStack held = hold(Items.field_151040_l, 1, 0);
        ItemStack stored = new ItemStack(Items.field_151040_l);
        EnchantmentHelper.func_82782_a(Map.of(Enchantments.field_185296_A, 1), stored);
        stored.func_196082_o().func_74757_a("Skill_EnchantBoost", true);
        stored.func_196082_o().func_74768_a("Skill_EnchantLevel", 2);
        p.field_71071_by.func_70299_a(5, stored);
        // The stack is read back from the slot, so the assertions look at the one the inventory
        // holds.
        stored = p.field_71071_by.func_70301_a(5);
        TestGame.tick(2);
        assertTrue(tag(held).func_74767_n("Skill_EnchantBoost"));
        assertEquals(2, tag(held).func_74762_e("Skill_EnchantLevel"));
        assertFalse(tag(stored).func_74764_b("Skill_EnchantBoost"));
        // Tier ii is swapped for tier iv with the player field at 250, which raises the held level
        // to 6. Switching tier iv off as well removes Skill_EnchantLevel within two ticks.
        SkillManager.setSkillEnabled(p, "xp", "skill:enchant_boost_ii", false);
        on("xp", "skill:enchant_boost_iv");
        p.field_71068_ca = 250;
        TestGame.tick(2);
        assertEquals(6, tag(held).func_74762_e("Skill_EnchantLevel"));
        SkillManager.setSkillEnabled(p, "xp", "skill:enchant_boost_iv", false);
        TestGame.tick(2);
        assertFalse(tag(held).func_74764_b("Skill_EnchantLevel"));
    }
}

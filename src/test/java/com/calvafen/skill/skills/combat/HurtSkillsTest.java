/*
 * Checks how enabled combat skills change the damage of a hit, both damage a player deals to a
 * zombie and damage the player takes. The helpers hit and fall start from a known state and report
 * health lost, so each test reads as base amount in and damage out. Skills are switched on per
 * category with on(), and TestGame.reset() before each test clears them along with the world.
 * bolts counts lightning entities so chance-based strikes can be checked against a fixed random
 * seed.
 */
package com.calvafen.skill.skills.combat;

import static com.calvafen.skill.TestGame.item;
import static com.calvafen.skill.TestGame.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvafen.skill.TestGame;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvents;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Attack bonuses (damage tiers; sword, speed, mark, time and level bonuses) and defence (armour tiers, golden and netherite armour, the thunder sword) on LivingHurtEvent, through the stand-in's hurt path. */
class HurtSkillsTest {
    private final ServerPlayer p = TestGame.player();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    /** A zombie in the world, (dx, 0, dz) from the player. */
    static LivingEntity zombie(double dx, double dz) {
        // Spawns at the player's feet height, offset by dx and dz, and adds the zombie to the
        // level so skills that look for nearby entities can find it.
        LivingEntity z = EntityType.field_200725_aD.func_200721_a(TestGame.level());
        ServerPlayer p = TestGame.player();
        z.func_70107_b(p.func_226277_ct_() + dx, p.func_226278_cu_(), p.func_226281_cx_() + dz);
        TestGame.level().func_217376_c(z);
        return z;
    }

    /** The health a fresh zombie loses to one player hit of `amount` with `weapon` in hand. */
    private float hit(Item weapon, float amount) {
        // The weapon is set before the zombie spawns, so each call replaces whatever the last call
        // left in the main hand.
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(weapon));
        // A fresh zombie per call keeps earlier hits and invulnerability from changing the
        // measured loss.
        LivingEntity z = zombie(1, 0);
        float before = z.func_110143_aJ();
        z.func_70097_a(DamageSource.func_76365_a(p), amount);
        return before - z.func_110143_aJ();
    }

    /** The health the player loses to one fall of `amount`. */
    private float fall(float amount) {
        // Health is put back to 20 and the field below zeroed, so back-to-back calls all start
        // from the same state and the result is simply 20 minus remaining health.
        p.func_70606_j(20);
        p.field_70172_ad = 0;
        p.func_70097_a(DamageSource.field_76379_h, amount);
        return 20 - p.func_110143_aJ();
    }

    private long bolts() {
        // Scans every entity in the level, so the count includes bolts left by earlier hits in the
        // same test.
        return TestGame.level().getAllEntities().stream().filter(e -> e instanceof LightningBoltEntity).count();
    }

    @Test
    void damageTiersAddEight() {
        on("damage", "skill:damage_i", "skill:damage_ii", "skill:damage_iii", "skill:damage_iv");
        // Base 2 plus all four tiers gives 10, so the tiers add 8 between them.
        assertEquals(10, hit(Items.field_190931_a, 2), 1e-4);
    }

    @Test
    void weaponBonusNeedsItsSword() {
        on("damage", "skill:golden_damage");
        on("botania", "botania:terra_sword_i");
        // Each of the first two weapons matches one of the enabled skills and doubles the base 2
        // to 4; the third matches neither and deals the plain 2.
        assertEquals(4, hit(Items.field_151010_B, 2), 1e-4);
        assertEquals(4, hit(item("botania:terra_sword"), 2), 1e-4);
        assertEquals(2, hit(Items.field_151040_l, 2), 1e-4);
    }

    @Test
    void skillNotEnabledAddsNothing() {
        on("damage", "skill:damage_iv");
        // The skill stays unlocked but is switched off, and the hit must come out at the base 2.
        SkillManager.setSkillEnabled(p, "damage", "skill:damage_iv", false);
        assertEquals(2, hit(Items.field_190931_a, 2), 1e-4);
    }

    private static long smashSounds() {
        return TestGame.level().getPlayedSounds().stream().filter(s -> s.sound() == SoundEvents.field_187689_f).count();
    }

    @Test
    void enderSmashScalesWithSpeed() {
        on("ender", "skill:ender_smash");
        // With this coordinate offset by a full block, a hit of 1 deals 16 and plays the smash
        // sound exactly once.
        p.field_70169_q = p.func_226277_ct_() - 1;
        assertEquals(16, hit(Items.field_190931_a, 1), 1e-3);
        assertEquals(1, smashSounds());
        // At a 0.2 offset the hit stays at 1, so the bonus needs the larger offset.
        p.field_70169_q = p.func_226277_ct_() - 0.2;
        assertEquals(1, hit(Items.field_190931_a, 1), 1e-4);
    }

    @Test
    void starSwordMultipliesEarlierBonus() {
        on("botania", "botania:star_i", "botania:star_ii", "botania:star_iii");
        // With all three tiers and the matching sword, a hit of 1 comes out at 13.
        assertEquals(13, hit(item("botania:star_sword"), 1), 1e-4);
    }

    @Test
    void lightningStrikeCallsBoltsWithThunderSword() {
        on("botania", "botania:lightning_strike_iii");
        // The fixed seed makes the per-hit rolls repeatable, so the bounds below don't flicker.
        TestGame.level().field_73012_v.setSeed(4);
        // Four hits with a weapon other than the thunder sword must call no bolt at all.
        for (int i = 0; i < 4; i++) hit(Items.field_151040_l, 1);
        assertEquals(0, bolts());
        for (int i = 0; i < 20; i++) hit(item("botania:thunder_sword"), 1);
        // More than zero and fewer than twenty bolts from twenty hits shows the strike is a chance
        // per hit, not a certainty.
        assertTrue(bolts() > 0 && bolts() < 20, "bolts " + bolts());
    }

    /** The first time the pair is held only records the main hand; each later swap between the hands earns a mark. */
    @Test
    void doubleEdgedEarnsMarksBySwappingAndCashesThemIn() {
        on("botania", "botania:double_edged_i");
        Item manasteel = item("botania:manasteel_sword"), elementium = item("botania:elementium_sword");
        // Four holds of the pair, swapped each time: the first only records which sword is in the
        // main hand, and the next three earn one mark each.
        for (int swap = 0; swap < 4; swap++) {
            // Ticks between holds let the skill notice each change as a separate swap.
            TestGame.tick(3);
            p.func_184611_a(Hand.MAIN_HAND, new ItemStack(swap % 2 == 0 ? manasteel : elementium));
            p.func_184611_a(Hand.OFF_HAND, new ItemStack(swap % 2 == 0 ? elementium : manasteel));
        }
        assertEquals(3, p.getPersistentData().func_74762_e("DualSwordMarks"));
        // Three marks turn a hit of 5 into 8, and the hit spends them all.
        assertEquals(8, hit(elementium, 5), 1e-4);
        assertEquals(0, p.getPersistentData().func_74762_e("DualSwordMarks"));
        // With no marks left, the next hit of 5 stays at 5.
        assertEquals(5, hit(elementium, 5), 1e-4);
    }

    @Test
    void timeDamageAddsOnePerTenDays() {
        on("apocalypse", "apocalypse:time_damage");
        long day = TestGame.level().func_72820_D();
        // 24000 × 25 is 25 full days; at one point per ten days that floors to 2, so a hit of 1
        // becomes 3.
        TestGame.level().setDayTime(24000L * 25);
        try {
            assertEquals(3, hit(Items.field_190931_a, 1), 1e-4);
        } finally {
            TestGame.level().setDayTime(day);
        }
    }

    @Test
    void levelDamageAddsATenthPerLevel() {
        on("apocalypse", "apocalypse:level_damage");
        // Level 30 at a tenth per level adds 3, so a hit of 1 becomes 4.
        p.field_71068_ca = 30;
        assertEquals(4, hit(Items.field_190931_a, 1), 1e-4);
    }

    @Test
    void onlyAPlayerHitGetsBonus() {
        on("damage", "skill:damage_iv");
        LivingEntity z = zombie(1, 0), other = zombie(2, 0);
        // Another zombie is the attacker here, so damage_iv must add nothing and the victim ends
        // at 18 from its 20.
        z.func_70097_a(DamageSource.func_76354_b(other, other), 2);
        assertEquals(18, z.func_110143_aJ(), 1e-4);
    }

    @Test
    void armourTiersLowerDamage() {
        on("damage", "skill:armor_i", "skill:armor_ii", "skill:armor_iii");
        // A fall of 10 costs 6 with three tiers on, so they take off 4 together.
        assertEquals(6, fall(10), 1e-4);
    }

    @Test
    void reductionNeverHeals() {
        on("damage", "skill:armor_iv");
        // Even when the reduction is larger than the fall of 3, health loss stops at 0 and doesn't
        // turn into healing.
        assertEquals(0, fall(3), 1e-4);
    }

    @Test
    void goldenArmourCountsGoldPieces() {
        on("damage", "skill:golden_armor");
        p.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(new ArmorItem(ArmorMaterial.GOLD, EquipmentSlotType.HEAD, new net.minecraft.world.item.Item.Properties())));
        p.func_184201_a(EquipmentSlotType.FEET, new ItemStack(new ArmorItem(ArmorMaterial.GOLD, EquipmentSlotType.FEET, new net.minecraft.world.item.Item.Properties())));
        p.func_184201_a(EquipmentSlotType.CHEST, new ItemStack(new ArmorItem(ArmorMaterial.IRON, EquipmentSlotType.CHEST, new net.minecraft.world.item.Item.Properties())));
        // Two gold pieces and one iron piece cut a fall of 10 to 6, a reduction of 4.
        assertEquals(6, fall(10), 1e-4);
    }

    @Test
    void netheriteProtectionStopsMagicAndWither() {
        on("damage", "skill:netherite_protect");
        p.func_70097_a(DamageSource.field_76376_m, 4);
        p.func_70097_a(DamageSource.field_82727_n, 4);
        // Neither of the two sources takes any health, while a fall of 4 still costs the full 4.
        assertEquals(20, p.func_110143_aJ(), 1e-4);
        assertEquals(4, fall(4), 1e-4);
    }

    @Test
    void thunderSwordMakesLightningHarmless() {
        on("botania", "botania:immune_lightning");
        // Without the thunder sword in hand the 5 lightning damage lands, leaving 15.
        p.func_70097_a(DamageSource.field_180137_b, 5);
        assertEquals(15, p.func_110143_aJ(), 1e-4);
        p.func_70606_j(20);
        p.field_70172_ad = 0;
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item("botania:thunder_sword")));
        p.func_70097_a(DamageSource.field_180137_b, 5);
        // With the sword held, the same strike leaves health at 20.
        assertEquals(20, p.func_110143_aJ(), 1e-4);
    }
}

/*
 * Checks skills that run when the player finishes using an item, such as eating, and when a raised
 * shield blocks a hit. eat and block play out the full use through ticks and real damage calls, so
 * skills react to the game's own events. Each test enables skills with on() and then reads the
 * player's effects or health.
 */
package com.calvafen.skill.skills.food;

import static com.calvafen.skill.TestGame.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvafen.skill.TestGame;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Use-item-finish (food buffs, chaos reversal) and shield-block (shield heal) skills, through the stand-in's use and hurt paths. */
class FoodShieldSkillsTest {
    private final ServerPlayer p = TestGame.player();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    static Effect effect(String id) {
        // Looks an effect up by its id in the Forge effect registry.
        return ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(id));
    }

    void eat(Item food) {
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(food));
        // Starts using the held item, then advances 32 ticks for the use to run out.
        p.func_184598_c(Hand.MAIN_HAND);
        TestGame.tick(32);
    }

    @Test
    void eatingAFoodGivesItsBuff() {
        // Each row holds a skill suffix, the food that triggers it and the effect it should grant.
        Object[][] buffs = {{"cooked_beef", Items.f_42580_, MobEffects.f_19600_}, {"cooked_porkchop", Items.f_42486_, MobEffects.f_19606_},
                {"cooked_chicken", Items.f_42582_, MobEffects.f_19591_}, {"cooked_rabbit", Items.f_42698_, MobEffects.f_19603_},
                {"cooked_mutton", Items.f_42659_, MobEffects.f_19605_}, {"honey_bottle", Items.f_42787_, MobEffects.f_19598_}};
        on("food", "skill:cooked_porkchop");
        // With only the porkchop skill on, eating the beef must grant the beef's effect nothing.
        eat(Items.f_42580_);
        assertNull(p.func_70660_b(MobEffects.f_19600_));
        for (Object[] b : buffs) {
            // Skills build up across the loop and none are switched off, so each row checks that
            // its food grants its own effect.
            on("food", "skill:" + b[0]);
            eat((Item) b[1]);
            EffectInstance e = p.func_70660_b((Effect) b[2]);
            assertNotNull(e, (String) b[0]);
            assertEquals(0, e.func_76458_c());
            // The effect is amplifier 0 and 600 ticks long, less whatever ticks ran after it was
            // applied, hence the window above 590.
            assertTrue(e.func_76459_b() > 590 && e.func_76459_b() <= 600);
        }
    }

    @Test
    void chaosReversalTradesHarmfulEffectsForAbsorption() {
        on("food", "skill:chaos_reversal");
        // Eating with no harmful effects present grants nothing.
        eat(Items.f_42718_);
        assertNull(p.func_70660_b(MobEffects.f_19617_));
        p.func_195064_c(new EffectInstance(effect("poison"), 400, 0));
        p.func_195064_c(new EffectInstance(effect("weakness"), 400, 0));
        p.func_195064_c(new EffectInstance(MobEffects.f_19596_, 400, 0));
        eat(Items.f_42718_);
        assertNull(p.func_70660_b(effect("poison")));
        assertNull(p.func_70660_b(effect("weakness")));
        // The third effect survives, so only some effects count as harmful and get cleared.
        assertNotNull(p.func_70660_b(MobEffects.f_19596_));
        // Two effects arrive at amplifier 1, one lasting about 600 ticks and the other about 200.
        assertEquals(1, p.func_70660_b(MobEffects.f_19617_).func_76458_c());
        assertEquals(600, p.func_70660_b(MobEffects.f_19617_).func_76459_b(), 2);
        assertEquals(1, p.func_70660_b(MobEffects.f_19605_).func_76458_c());
        assertEquals(200, p.func_70660_b(MobEffects.f_19605_).func_76459_b(), 2);
    }

    /** The player, at `health`, raises a shield for `raised` ticks and a zombie in front hits for `amount`. */
    void block(float health, int raised, float amount) {
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("shield"))));
        // The shield is raised for `raised` ticks before the hit, so a short raise can test the
        // case where it isn't ready yet.
        p.func_184598_c(Hand.OFF_HAND);
        TestGame.tick(raised);
        LivingEntity z = EntityType.field_200725_aD.func_200721_a(TestGame.level());
        z.func_70107_b(p.func_226277_ct_(), p.func_226278_cu_(), p.func_226281_cx_() + 2);
        TestGame.level().func_217376_c(z);
        p.func_70606_j(health);
        // Health and the value read back by func_110139_bj are set just before the hit, so each
        // call measures only what this block changes.
        p.func_110149_m(0);
        p.field_70172_ad = 0;
        p.func_70097_a(new net.minecraft.world.damagesource.DamageSource("mob", z, z), amount);
        // The use stops afterwards so the next call raises the shield again from scratch.
        p.func_184602_cy();
    }

    @Test
    void shieldHealOnABlock() {
        on("damage", "skill:shield_heal");
        block(15, 5, 4);
        // A blocked hit at 15 health heals 1, up to 16.
        assertEquals(16, p.func_110143_aJ(), 1e-4);
        block(20, 5, 4);
        // At full health the extra 1 shows up in func_110139_bj instead.
        assertEquals(1, p.func_110139_bj(), 1e-4);
        block(15, 2, 4);
        // After only 2 ticks raised, the hit isn't blocked and costs the full 4, from 15 down to
        // 11.
        assertEquals(11, p.func_110143_aJ(), 1e-4);
        // Clears the basic skill so only the advanced one is active below.
        reset();
        on("damage", "skill:advanced_shield_heal");
        block(15, 5, 2.5F);
        // A block of 2.5 leaves health at 15, and a block of 5.7 fills it to 20 with 1 left over
        // in func_110139_bj.
        assertEquals(15, p.func_110143_aJ(), 1e-4);
        block(15, 5, 5.7F);
        assertEquals(20, p.func_110143_aJ(), 1e-4);
        assertEquals(1, p.func_110139_bj(), 1e-4);
    }
}

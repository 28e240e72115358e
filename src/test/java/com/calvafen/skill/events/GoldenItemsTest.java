/*
 * Checks the golden foods, the stun effect and the stats they leave in the player's persistent
 * data. Each test runs against the shared TestGame player. Most tests feed an item through eat or
 * spawn a zombie through zombie, then read the outcome off the player, the zombie or the client
 * copy. Stats live under the GoldenHealthBonus, GoldenFinalRes and GoldenFinalDmg keys. The keys
 * are read back after eating, after a hit and after a clone event.
 */
package com.calvafen.skill.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.init.EffectInit;
import com.calvafen.skill.common.init.ItemInit;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GoldenItemsTest {
    private final ServerPlayer player = TestGame.player();

    /**
     * Runs both before and after each test. TestGame.reset clears the world, and the two calls
     * after it put the attribute base and the player value back to 20. Without them, a bonus from
     * one test would shift the expected 20s and 21s of the next.
     */
    @BeforeEach
    @AfterEach
    void reset() {
        TestGame.reset();
        player.func_110148_a(Attributes.field_233818_a_).func_111128_a(20);
        player.func_70606_j(20);
    }

    /**
     * Puts the item in the main hand and starts using it. It then ticks 32 times, which is enough
     * for the use to finish before any assertion reads the result.
     */
    private void eat(Item item) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        player.func_184598_c(Hand.MAIN_HAND);
        TestGame.tick(32);
    }

    /**
     * Spawns a zombie offset only along x, so tests that check push or distance can compare a
     * single coordinate.
     */
    private Monster zombie(double dx) {
        Monster zombie = (Monster) EntityType.field_200725_aD.func_200721_a(TestGame.level());
        zombie.func_70107_b(player.func_226277_ct_() + dx, player.func_226278_cu_(), player.func_226281_cx_());
        TestGame.level().func_217376_c(zombie);
        return zombie;
    }

    @Test
    void soupRaisesMaxHealthAndSyncsTheStatsToTheClient() {
        eat(ItemInit.GOLDEN_BEETROOT_SOUP.get());
        // One soup gives 20 from reset plus a bonus of 1.0, so 21. The same 1.0 must appear in the
        // client player's persistent data, which proves the stat was synced and not only stored on
        // the server.
        assertEquals(21, player.func_110138_aP());
        assertEquals(1.0, player.getPersistentData().func_74769_h("GoldenHealthBonus"));
        assertEquals(1.0, TestGame.client().field_71439_g.getPersistentData().func_74769_h("GoldenHealthBonus"));
        // Eating leaves an empty bowl in the main hand.
        assertEquals(new ResourceLocation("minecraft:bowl"), player.func_184614_ca().func_77973_b().getRegistryName());
    }

    @Test
    void breadHealsAndCookiesShieldAndBuff() {
        // Starts from 4 so the bread's heal to 20 is visible.
        player.func_70606_j(4);
        eat(ItemInit.GOLDEN_BREAD.get());
        assertEquals(20, player.func_110143_aJ());
        eat(ItemInit.GOLDEN_COOKIE.get());
        assertEquals(20, player.func_110139_bj());
        // The cookie must add exactly 8 effects. All of them are at amplifier 1 and last more than
        // 2300 ticks.
        assertEquals(8, player.func_70651_bq().size());
        assertTrue(player.func_70651_bq().stream().allMatch(e -> e.func_76458_c() == 1 && e.func_76459_b() > 2300));
        // Eating a plain item afterwards must leave both values at 20, so the golden effects are
        // not undone or stacked by ordinary food.
        eat(Items.field_151034_e);
        assertEquals(20, player.func_110138_aP());
        assertEquals(20, player.func_110139_bj());
    }

    @Test
    void potatoAuraPushesEnemiesAway() {
        eat(ItemInit.GOLDEN_POTATO.get());
        Monster zombie = zombie(2);
        double x = zombie.func_226277_ct_();
        TestGame.tick(1);
        // The zombie starts 2 blocks away and must move more than 0.3 in x within a single tick.
        assertTrue(zombie.func_226277_ct_() > x + 0.3);
    }

    @Test
    void resistanceAndBonusChangeHurtDamage() {
        Monster zombie = zombie(2);
        // A resistance of 3 against a 5 point hit leaves 2 damage, so health goes from 20 to 18. A
        // damage bonus of 2 on a 1 point hit takes 3 from the zombie.
        player.getPersistentData().func_74780_a("GoldenFinalRes", 3);
        player.getPersistentData().func_74780_a("GoldenFinalDmg", 2);
        player.func_70097_a(new net.minecraft.world.damagesource.DamageSource("mob", zombie, zombie), 5);
        assertEquals(18, player.func_110143_aJ());
        float health = zombie.func_110143_aJ();
        zombie.func_70097_a(DamageSource.func_76365_a(player), 1);
        assertEquals(health - 3, zombie.func_110143_aJ());
    }

    @Test
    void cloneCarriesTheStatsOver() {
        CompoundNBT data = player.getPersistentData();
        data.func_74780_a("GoldenHealthBonus", 3);
        data.func_74780_a("GoldenFinalRes", 2);
        // A fresh player stands in for the respawned one. The Clone event is posted with the third
        // argument true, and the copy must rebuild its stats from the old player's data.
        ServerPlayer respawned = new ServerPlayer(TestGame.server(), TestGame.level(), "Steve");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, player, true));
        // A stored bonus of 3 gives 23 for both the cap and current health. GoldenFinalRes is
        // copied as is, and GoldenFinalDmg, never set here, must stay absent.
        assertEquals(23, respawned.func_110138_aP());
        assertEquals(23, respawned.func_110143_aJ());
        assertEquals(2, respawned.getPersistentData().func_74769_h("GoldenFinalRes"));
        assertFalse(respawned.getPersistentData().func_74764_b("GoldenFinalDmg"));
    }

    @Test
    void creativeTabsListTheGoldenFoodsAndIngredients() {
        List<?> food = TestGame.loader().getCreativeTabContents().get(new ResourceLocation("minecraft:food_and_drinks"));
        List<?> ingredients = TestGame.loader().getCreativeTabContents().get(new ResourceLocation("minecraft:ingredients"));
        assertTrue(food.stream().anyMatch(s -> ((ItemStack) s).func_77973_b() == ItemInit.GOLDEN_BREAD.get()));
        // List.of compares order and size. The ingredients tab must hold exactly these two items,
        // wheat first.
        assertEquals(List.of(ItemInit.GOLDEN_WHEAT.get(), ItemInit.GOLDEN_COCOA_BEANS.get()),
                ingredients.stream().map(s -> ((ItemStack) s).func_77973_b()).toList());
    }

    @Test
    void stunFreezesAndDisarmsAMob() {
        Monster zombie = zombie(2);
        // The field is set to 30 before the stun and to 90 during it. The assertion then expects
        // 30 again, so the value at stun time is pinned for as long as the effect lasts.
        zombie.field_70177_z = 30;
        zombie.func_195064_c(new MobEffectInstance(EffectInit.STUN.get(), 40, 0));
        TestGame.tick(1);
        zombie.field_70177_z = 90;
        TestGame.tick(1);
        assertEquals(30, zombie.field_70177_z);
        assertEquals(0, zombie.func_233637_b_(Attributes.field_233821_d_));
        // A stunned zombie's hit must be refused.
        assertFalse(player.func_70097_a(new net.minecraft.world.damagesource.DamageSource("mob", zombie, zombie), 4));
        // After 40 more ticks the 40 tick stun is over. The StunYaw entry must be gone, the
        // attribute must be above zero again, and the same hit must now land.
        TestGame.tick(40);
        assertFalse(zombie.getPersistentData().func_74764_b("StunYaw"));
        assertTrue(zombie.func_233637_b_(Attributes.field_233821_d_) > 0);
        assertTrue(player.func_70097_a(new net.minecraft.world.damagesource.DamageSource("mob", zombie, zombie), 4));
    }
}

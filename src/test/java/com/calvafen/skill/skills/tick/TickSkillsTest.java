/*
 * Checks the per-tick skills by switching them on with TestGame.on and advancing the server with
 * TestGame.tick. It reads back food, health, effects, XP, cooldown maps, spawned entities and the
 * mana tags of carried items. Interval skills are hit exactly through at(), which sets the
 * player's tick counter so that the next tick lands on a multiple of the interval for this
 * player's id. Hunger is lowered through starve() before food tests, so the starting food value is
 * one the game itself produced.
 */
package com.calvafen.skill.skills.tick;

import static com.calvafen.skill.TestGame.entities;
import static com.calvafen.skill.TestGame.item;
import static com.calvafen.skill.TestGame.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.entities.swordshield.SwordShieldEntity;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Tick skills (food, effects, XP, the golden sword shield, the magnet and the Botania mana items), run from PlayerTickEvent by ticking the server. */
class TickSkillsTest {
    private final ServerPlayer p = TestGame.player();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    /** One server tick on which (ticks + entity id) % interval == 0, so interval skills fire. */
    private void at(int interval) {
        // Worked example for id 7 and interval 20: (0+10)*20-7-1 = 192, and one more tick gives
        // 193, with 193+7 = 200, a multiple of 20. The +10 keeps the counter positive, since
        // without it the same case would give -8.
        p.field_70173_aa = (p.func_145782_y() / interval + 10) * interval - p.func_145782_y() - 1;
        TestGame.tick(1);
    }

    /** Hunger as the game makes it (exhaustion), with no skill on, down to `food` or less. */
    private void starve(int food) {
        // A single step can drop food by more than one point, which is why the tests read food()
        // afterwards instead of assuming the target value.
        while (food() > food) {
            p.func_71024_bL().func_75113_a(4.01F);
            TestGame.tick(1);
        }
    }

    private int food() {
        return p.func_71024_bL().func_75116_a();
    }

    /**
     * Puts a new Botania item with the given id and a "mana" tag into the slot. The tests read
     * mana back from the returned stack.
     */
    private ItemStack carry(int slot, String ring, int mana) {
        ItemStack s = new ItemStack(item("botania:" + ring));
        s.func_196082_o().func_74768_a("mana", mana);
        p.field_71071_by.func_70299_a(slot, s);
        return s;
    }

    @Test
    void passiveFood() {
        starve(5);
        int start = food();
        at(2400);
        // With no skill, food is unchanged on the 2400 tick.
        assertEquals(start, food());
        on("food", "skill:food_i");
        at(2400);
        // With food_i on, the 2400 tick adds 6.
        assertEquals(start + 6, food());
        SkillManager.setSkillEnabled(p, "food", "skill:food_i", false);
        on("food", "skill:food_iii");
        // After swapping to food_iii, one 600 tick fills food to 20 and leaves health at 19.
        at(600);
        assertEquals(20, food());
        assertEquals(19, p.func_110143_aJ(), 1e-4);
    }

    @Test
    void lowHungerRefillsThenCoolsDown() {
        starve(6);
        int start = food();
        on("food", "skill:saturation_i");
        TestGame.tick(1);
        // With food at 6 or less, one tick adds 10 and records the current game time plus a
        // 9600-tick cooldown under the skill's id.
        assertEquals(start + 10, food());
        long now = TestGame.level().func_82737_E();
        assertEquals(now, SkillProvider.get(p).getSkillCooldownGameTime().get("food").get("skill:saturation_i"));
        assertEquals(9600L, SkillProvider.get(p).getSkillCooldown().get("food").get("skill:saturation_i"));
        // The skill is off while starving again so no refill fires early. Once it is back on,
        // three ticks change nothing while the cooldown runs.
        SkillManager.setSkillEnabled(p, "food", "skill:saturation_i", false);
        starve(6);
        on("food", "skill:saturation_i");
        int low = food();
        TestGame.tick(3);
        assertEquals(low, food());
        // Moving the recorded start back by 9600 ticks ends the cooldown, and the next tick
        // refills by 10.
        SkillProvider.get(p).getSkillCooldownGameTime().get("food").put("skill:saturation_i", TestGame.level().func_82737_E() - 9600);
        TestGame.tick(1);
        assertEquals(low + 10, food());
    }

    @Test
    void randomEffect() {
        on("effect", "skill:effect");
        at(4800);
        // The 4800 tick gives exactly one effect, lasting 600 ticks.
        assertEquals(1, p.func_70651_bq().size());
        assertEquals(600, p.func_70651_bq().iterator().next().func_76459_b());
    }

    @Test
    void scheduledAndPersistentEffects() {
        on("effect", "skill:damage_boost_ii");
        on("effect", "skill:night_vision");
        at(4800);
        EffectInstance strength = p.func_70660_b(Effects.field_76420_g);
        // Strength starts at 1200 ticks and amplifier 0 on the 4800 tick. It reads 1170 thirty
        // ticks later, so it is not topped up each tick, and night vision reads 5600 at that
        // point.
        assertEquals(1200, strength.func_76459_b());
        assertEquals(0, strength.func_76458_c());
        TestGame.tick(30);
        assertEquals(1170, p.func_70660_b(Effects.field_76420_g).func_76459_b());
        assertEquals(5600, p.func_70660_b(Effects.field_76439_r).func_76459_b());
    }

    @Test
    void periodicXp() {
        on("xp", "skill:xp");
        int xp = p.field_71067_cb;
        at(4800);
        // The 4800 tick adds 100 XP.
        assertEquals(xp + 100, p.field_71067_cb);
    }

    @Test
    void goldenSwordShieldSpawnsOnce() {
        on("damage", "skill:golden_sword_shield");
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        TestGame.tick(2);
        // With the first sword held, no shield appears within 2 ticks. With the second sword,
        // exactly one shield with 6 swords exists after 3 ticks and the player's hasGoldenShield
        // flag is set.
        assertTrue(entities(SwordShieldEntity.class).isEmpty());
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151010_B));
        TestGame.tick(3);
        List<SwordShieldEntity> shields = entities(SwordShieldEntity.class);
        assertEquals(1, shields.size());
        assertEquals(6, shields.get(0).getSwordCount());
        assertTrue(p.getPersistentData().func_74767_n("hasGoldenShield"));
    }

    @Test
    void magnetPullsDropsIn() {
        on("excavation", "skill:magnet");
        ItemEntity drop = new ItemEntity(TestGame.level(), p.func_226277_ct_() + 8, p.func_226278_cu_() + 2, p.func_226281_cx_(), new ItemStack(Items.field_151034_e));
        drop.func_213317_d(Vector3d.field_186680_a);
        drop.func_174867_a(0);
        TestGame.level().func_217376_c(drop);
        // An apple placed 8 blocks along x and 2 up must be in slot 0 after 40 ticks.
        TestGame.tick(40);
        assertEquals(Items.field_151034_e, p.field_71071_by.func_70301_a(0).func_77973_b());
    }

    @Test
    void manaRingsCharge() {
        on("botania", "botania:mana_vii");
        ItemStack ring = carry(0, "mana_ring", 0);
        ItemStack tablet = carry(1, "mana_tablet", 499950);
        ItemStack greater = carry(2, "mana_ring_greater", 499950);
        at(20);
        // On the 20 tick an empty ring gains 100. The tablet at 499950 stops at 500000, while the
        // greater ring at 499950 reaches 500050, so its limit lies higher.
        assertEquals(100, ring.func_77978_p().func_74762_e("mana"));
        assertEquals(500000, tablet.func_77978_p().func_74762_e("mana"));
        assertEquals(500050, greater.func_77978_p().func_74762_e("mana"));
    }

    @Test
    void manaPaysForXp() {
        on("botania", "botania:experience_i");
        ItemStack tablet = carry(0, "mana_tablet", 7999);
        ItemStack ring = carry(1, "mana_ring", 9000);
        int xp = p.field_71067_cb;
        at(20);
        // The ring pays 8000 (9000 down to 1000) for 100 XP. The tablet, holding 7999, is one
        // short of that and stays untouched.
        assertEquals(7999, tablet.func_77978_p().func_74762_e("mana"));
        assertEquals(1000, ring.func_77978_p().func_74762_e("mana"));
        assertEquals(xp + 100, p.field_71067_cb);
    }

    @Test
    void rosaArcanaGivesOrbs() {
        on("botania", "botania:arcana_iii");
        Block rosa = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("botania:rosa_arcana"));
        BlockPos pos = p.func_233580_cy_();
        TestGame.level().func_175656_a(pos.func_177982_a(3, 1, -2), rosa.func_176223_P());
        TestGame.level().func_175656_a(pos.func_177982_a(5, 0, 0), rosa.func_176223_P());
        at(600);
        List<ExperienceOrbEntity> orbs = entities(ExperienceOrbEntity.class);
        // Of two rosas placed 3 and 5 blocks along x, the 600 tick yields three orbs of 10 points,
        // all within 1 block of x+3.
        assertEquals(3, orbs.size());
        assertTrue(orbs.stream().allMatch(o -> o.func_70526_d() == 10 && Math.abs(o.func_226277_ct_() - pos.func_177958_n() - 3) <= 1));
    }
}

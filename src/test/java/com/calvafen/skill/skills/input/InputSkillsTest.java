/*
 * Checks golden-sword flight from a client key press through to server state, and the placeholder
 * values the skill texts read from the player. Both the server player and its client twin hold the
 * same item, because the client side reads its own hand while the server handler changes the real
 * inventory and a shared flag in persistent data. The placeholder test sets day time and level and
 * reads each value back as a string.
 */
package com.calvafen.skill.skills.input;

import static com.calvafen.skill.TestGame.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvafen.skill.TestGame;
import com.calvafen.skillcore.client.screen.skill.manager.SkillPlaceholderManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Golden sword flight toggled by sneaking, from the client key up to the server handler, and the skill-text placeholders. */
class InputSkillsTest {
    private final ServerPlayer p = TestGame.player();
    private PlayerEntity cp;

    @BeforeEach
    void reset() {
        TestGame.reset();
        // The client player is fetched again after each reset so it matches the fresh game.
        cp = TestGame.client().field_71439_g;
    }

    /** The same main-hand stack on the server player and its client twin. */
    void give(ItemStack stack) {
        // Each side gets its own copy so changes on one side never show up on the other.
        p.func_184611_a(Hand.MAIN_HAND, stack.func_77946_l());
        cp.func_184611_a(Hand.MAIN_HAND, stack.func_77946_l());
    }

    @Test
    void sneakTogglesGoldenSwordFlight() {
        on("damage", "skill:golden_fly");
        give(new ItemStack(Items.field_151040_l));
        // With a sword that doesn't match the skill, pressing the key must not start flight.
        TestGame.client().pressKey(340);
        assertFalse(p.getPersistentData().func_74767_n("IsSwordFlying"));
        TestGame.client().releaseKey(340);
        give(new ItemStack(Items.field_151010_B));
        TestGame.client().pressKey(340);
        TestGame.client().releaseKey(340);
        // Press and release with the matching sword start flight on both sides and take the sword
        // from the server player's hand.
        assertTrue(p.getPersistentData().func_74767_n("IsSwordFlying"));
        assertTrue(cp.getPersistentData().func_74767_n("IsSwordFlying"));
        assertTrue(p.func_184614_ca().func_190926_b());
        // The client hand is emptied by hand to match the server, which had already taken the
        // sword.
        cp.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        TestGame.client().pressKey(340);
        // A press while flying ends flight on both sides.
        assertFalse(p.getPersistentData().func_74767_n("IsSwordFlying"));
        assertFalse(cp.getPersistentData().func_74767_n("IsSwordFlying"));
        int n = 0;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) if (p.field_71071_by.func_70301_a(i).func_77973_b() == Items.field_151010_B) n++;
        // Exactly one copy of the sword is back in the inventory, so it is returned without being
        // copied.
        assertEquals(1, n);
    }

    @Test
    void placeholdersComputeFromThePlayer() {
        long time = TestGame.level().func_72820_D();
        // 250000 is 10 full days plus part of another, so days reads 10 and the one-per-ten-days
        // bonus reads 1.
        TestGame.level().setDayTime(250_000);
        p.field_71068_ca = 250;
        // Level 250 gives a tenth per level, 25.0, and 100 XP per level, 25000.
        String[][] expected = {{"days", "10"}, {"time_bonus", "1"}, {"player_level", "250"}, {"level_damage_bonus", "25.0"},
                {"level_enchant_bonus", "2"}, {"level_xp_bonus", "25000"}};
        try {
            for (String[] e : expected) assertEquals(e[1], SkillPlaceholderManager.getValue(e[0], p), e[0]);
        } finally {
            TestGame.level().setDayTime(time);
        }
    }
}

/*
 * Checks that the bow scatter key binding toggles the scatter_arrow skill on the server player and
 * reports each toggle on the action bar. It also checks that the key does not switch the skill off
 * when the skill is locked or a screen is open. The binding is a shared static, so it is set to
 * key code K before each test and unbound with -1 afterwards.
 */
package com.calvafen.skill.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.client.keys.CustomKeyBindings;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SkillKeyTest {
    private static final int K = 75;
    private final Minecraft mc = TestGame.client();

    @BeforeEach
    void reset() {
        TestGame.reset();
        CustomKeyBindings.BOW_SCATTER_ARROW.setKey(K);
    }

    @AfterEach
    void unbind() {
        CustomKeyBindings.BOW_SCATTER_ARROW.setKey(-1);
    }

    private void press() {
        // A full press and release counts as one toggle.
        mc.pressKey(K);
        mc.releaseKey(K);
    }

    private boolean active() {
        return SkillProvider.get(TestGame.player()).isActive("damage", "skill:scatter_arrow");
    }

    @Test
    void keyTogglesTheSkillOnTheServer() {
        TestGame.on("damage", "skill:scatter_arrow");
        press();
        assertFalse(active());
        press();
        assertTrue(active());
        // Messages arrive in press order: the first press's message, then the second's.
        assertEquals(List.of("[actionbar] 万箭: 已关闭", "[actionbar] 万箭: 已激活"), mc.getMessages());
    }

    @Test
    void lockedSkillOrOpenScreenDoesNothing() {
        press();
        assertFalse(SkillProvider.get(TestGame.player()).hasSkill("damage", "skill:scatter_arrow"));
        assertEquals(List.of("[actionbar] 万箭未解锁"), mc.getMessages());
        TestGame.on("damage", "skill:scatter_arrow");
        // With a screen open, the press must leave the skill active as TestGame.on left it.
        mc.func_147108_a(new com.calvafen.skillcore.client.screen.skillconfig.SkillSettingsScreen());
        press();
        assertTrue(active());
    }
}

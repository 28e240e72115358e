/*
 * Checks the client HUD against one zombie placed ahead of the player: the entity info panel,
 * floating damage numbers, the HUD editor that moves the panel, and the step-assist toggle. Every
 * test starts from TestGame.reset, spawns the zombie and runs 26 ticks. Keys are pressed and
 * released around a single tick through press, and frames are read from the render log by prefix.
 * The panel position is set back to 0,0 afterwards because the editor tests change it.
 */
package com.calvafen.skill.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.client.screen.HudEditScreen;
import com.calvafen.skill.libs.config.ClientConfig;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HudTest {
    private final Minecraft mc = TestGame.client();
    private LivingEntity zombie;

    @BeforeEach
    void reset() {
        TestGame.reset();
        zombie = (LivingEntity) EntityType.field_200725_aD.func_200721_a(TestGame.level());
        // At 0.5, 1, 3.5 the zombie is where the panel finds it. Moving it to x 3.5 takes it off
        // the ray.
        zombie.func_70107_b(0.5, 1, 3.5);
        TestGame.level().func_217376_c(zombie);
        TestGame.tick(26);
    }

    @AfterEach
    void restore() {
        ClientConfig.PANEL_X.set(0);
        ClientConfig.PANEL_Y.set(0);
    }

    /**
     * Press and release both come before the tick, so each call is one click whose effect is
     * checked after exactly one tick.
     */
    private void press(int key) {
        mc.pressKey(key);
        mc.releaseKey(key);
        TestGame.tick(1);
    }

    private List<String> frame(String prefix) {
        mc.renderFrame();
        return mc.getRenderLog().stream().filter(l -> l.startsWith(prefix)).collect(Collectors.toList());
    }

    @Test
    void entityInfoPanel() {
        List<String> texts = frame("text");
        // The panel background fills 5,5 to 100,45, a 95 by 40 box, with the name, hostility and
        // health texts at fixed positions inside it.
        assertEquals(1, frame("fill 5,5 -> 100,45 ").size());
        assertEquals(List.of("text 'Zombie' x=41.75 y=10 color=#FFFFFFFF", "text '§c敌对生物' x=41.75 y=19.75 color=#FFFFFFFF",
                "text '20.0 / 20.0' x=41.75 y=36.25 color=#FFDDDDDD"), texts);
        // Key 73 toggles the panel. The action-bar message shows and SHOW_ENTITY_INFO goes false;
        // a second press brings back exactly the earlier texts.
        press(73);
        assertEquals(List.of("[actionbar] 实体信息栏已 §c关闭"), mc.getMessages());
        assertFalse(ClientConfig.SHOW_ENTITY_INFO.get());
        assertEquals(List.of(), frame("text"));
        press(73);
        assertTrue(ClientConfig.SHOW_ENTITY_INFO.get());
        assertEquals(texts, frame("text"));
    }

    @Test
    void panelSeesNoEntityBehindABlockOrOffTheRay() {
        // A block at 0,2,2 hides the zombie from the panel. Once that block is cleared, moving the
        // zombie sideways also leaves the panel empty.
        TestGame.level().func_180501_a(new BlockPos(0, 2, 2), Blocks.field_150348_b.func_176223_P(), 3);
        assertEquals(List.of(), frame("text"));
        TestGame.level().func_180501_a(new BlockPos(0, 2, 2), Blocks.field_150350_a.func_176223_P(), 3);
        zombie.func_70107_b(3.5, 1, 3.5);
        assertEquals(List.of(), frame("text"));
    }

    @Test
    void damageNumbersFadeAndToggle() {
        // A 4-point hit gives one '-4.0' number drawn see-through with alpha F4. Twelve ticks
        // later the alpha is 7A, and after 13 more ticks, 26 in all, the number is gone.
        zombie.func_70097_a(DamageSource.field_76376_m, 4);
        TestGame.tick(1);
        List<String> first = frame("text '-4.0'");
        assertEquals(1, first.size());
        assertTrue(first.get(0).contains("color=#F4FF5555 seeThrough"), first.get(0));
        TestGame.tick(12);
        String later = frame("text '-4.0'").get(0);
        assertTrue(later.contains("color=#7AFF5555"), later);
        TestGame.tick(13);
        assertEquals(List.of(), frame("text '-4.0'"));

        press(79);
        assertEquals(List.of("[actionbar] 战斗伤害数字已 §c关闭"), mc.getMessages());
        // field_70172_ad is zeroed before the second hit, as reset does for the player.
        zombie.field_70172_ad = 0;
        zombie.func_70097_a(DamageSource.field_76376_m, 4);
        TestGame.tick(1);
        // With numbers off via key 79, the hit draws nothing. Turning them back on shows that same
        // hit's number, so the hit was still recorded while hidden.
        assertEquals(List.of(), frame("text '-4.0'"));
        press(79);
        assertTrue(ClientConfig.SHOW_ENTITY_DAMAGE_INFO.get());
        assertEquals(1, frame("text '-4.0'").size());
    }

    @Test
    void hudEditorMovesAndSavesThePanel() {
        // Key 80 opens HudEditScreen. A drag from 10,10 to 210,110 moves the panel by 200,100 and
        // stores it in ClientConfig. After key 256 closes the screen, the 95 by 40 fill is drawn
        // at 200,100 to 295,140.
        press(80);
        assertTrue(mc.field_71462_r instanceof HudEditScreen);
        mc.clickMouse(10, 10, 0);
        mc.dragMouse(210, 110, 0);
        mc.releaseMouse(210, 110, 0);
        assertEquals(200, ClientConfig.PANEL_X.get());
        assertEquals(100, ClientConfig.PANEL_Y.get());
        mc.pressKey(256);
        assertEquals(null, mc.field_71462_r);
        assertEquals(1, frame("fill 200,100 -> 295,140 ").size());
    }

    @Test
    void hudEditorKeepsThePanelOnScreen() {
        press(80);
        mc.clickMouse(10, 10, 0);
        mc.dragMouse(420, 235, 0);
        mc.releaseMouse(420, 235, 0);
        // The drag to 420,235 would push the panel past the edge, so it is clamped. The expected
        // values are 427 - 95 - 5 = 327 and 240 - 40 - 5 = 195, where 95 by 40 is the panel size
        // and 5 is the same gap the panel keeps from 0,0.
        assertEquals(427 - 95 - 5, ClientConfig.PANEL_X.get());
        assertEquals(240 - 40 - 5, ClientConfig.PANEL_Y.get());
    }

    @Test
    void stepAssistToggles() {
        // field_70138_W starts at 1.0. Key 86 turns step assist off, giving 0.6, and a second
        // press restores 1.0.
        assertEquals(1.0F, mc.field_71439_g.field_70138_W);
        press(86);
        assertEquals(List.of("[actionbar] 自动步进功能: 已关闭"), mc.getMessages());
        assertEquals(0.6F, mc.field_71439_g.field_70138_W);
        press(86);
        assertEquals(1.0F, mc.field_71439_g.field_70138_W);
    }
}

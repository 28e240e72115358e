/*
 * Drives the skill settings screen through simulated clicks and typing. It checks that the
 * ore-mining and void-mining panels show, add and remove block ids, and that they write them into
 * the player's persistent NBT. shown() renders a frame and scrapes item ids from the render log,
 * add() types into the input box and presses "+", and saved() reads the stored list back, so each
 * test compares what is drawn with what is saved. The static client caches are cleared before each
 * test so that one test's list cannot appear in the next.
 */
package com.calvafen.skill.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.skills.skills.manager.OreMiningConfigManager;
import com.calvafen.skill.common.skills.skills.manager.VoidMiningConfigManager;
import com.calvafen.skillcore.client.screen.skillconfig.SkillSettingsScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PanelTest {
    // SkillSettingsScreen at 427x240: the panel's grid starts at (135, 68), 25 px a slot; the input box at (135, 195), "+" at (261, 195).
    private final Minecraft mc = TestGame.client();

    @BeforeEach
    void reset() {
        TestGame.reset();
        OreMiningConfigManager.CLIENT_BLOCK_CACHE.clear();
        VoidMiningConfigManager.CLIENT_BLACKLIST_CACHE.clear();
    }

    private List<String> shown() {
        mc.renderFrame();
        // The id sits between the quote that ends the 6-character prefix "item '" and the next
        // quote, so "item 'minecraft:iron_ore' ..." yields minecraft:iron_ore; sorting makes the
        // comparisons independent of grid order.
        return mc.getRenderLog().stream().filter(l -> l.startsWith("item '")).map(l -> l.substring(6, l.indexOf('\'', 6)))
                .sorted().collect(Collectors.toList());
    }

    private void add(String id) {
        // (140, 200) lands inside the input box at (135, 195), and (265, 200) lands on the "+"
        // button at (261, 195).
        mc.clickMouse(140, 200, 0);
        for (char c : id.toCharArray()) mc.typeChar(c);
        mc.clickMouse(265, 200, 0);
    }

    private List<String> saved(boolean ore) {
        CompoundTag data = TestGame.player().getPersistentData();
        // Ore blocks live in a "VeinBlocks" list inside a compound under NBT_KEY, while the void
        // blacklist is a list directly under NBT_TAG_KEY; 8 is the NBT string tag type.
        ListTag list = ore ? data.m_128469_(OreMiningConfigManager.NBT_KEY).m_128437_("VeinBlocks", 8)
                : data.m_128437_(VoidMiningConfigManager.NBT_TAG_KEY, 8);
        return IntStream.range(0, list.size()).mapToObj(list::m_128778_).sorted().collect(Collectors.toList());
    }

    @Test
    void oreMiningPanelEditsTheSavedList() {
        ListTag old = new ListTag();
        old.add(StringTag.m_129297_("minecraft:iron_ore"));
        CompoundTag config = new CompoundTag();
        config.m_128365_("VeinBlocks", old);
        // Seeds one saved ore entry before the screen opens, so the first render must already show
        // it.
        TestGame.player().getPersistentData().m_128365_(OreMiningConfigManager.NBT_KEY, config);

        mc.func_147108_a(new SkillSettingsScreen());
        assertEquals(List.of("minecraft:iron_ore"), shown());
        add("minecraft:gold_ore");
        assertEquals(List.of("minecraft:gold_ore", "minecraft:iron_ore"), shown());
        assertEquals(List.of("minecraft:gold_ore", "minecraft:iron_ore"), saved(true));
        // (140, 72) falls inside the first grid slot (135–160 across), and (165, 72) below falls
        // inside the second (160–185).
        mc.clickMouse(140, 72, 0);
        assertEquals(1, shown().size());
        mc.clickMouse(165, 72, 0);
        assertEquals(List.of(), shown());
        assertEquals(List.of(), saved(true));
    }

    @Test
    void voidMiningPanelEditsTheBlacklist() {
        mc.func_147108_a(new SkillSettingsScreen());
        // (20, 57) switches to the void-mining panel, which must start with ten entries.
        mc.clickMouse(20, 57, 0);
        List<String> defaults = shown();
        assertEquals(10, defaults.size());
        add("minecraft:obsidian");
        assertEquals(11, shown().size());
        mc.clickMouse(140, 72, 0);
        assertEquals(10, shown().size());
        // After one add and one removal, the saved blacklist must match what is drawn.
        assertEquals(shown(), saved(false));
        // This click is expected to bring back exactly the original ten defaults.
        mc.clickMouse(240, 97, 0);
        assertEquals(defaults, shown());
    }

    @Test
    void unknownOrEmptyIdChangesNothing() {
        mc.func_147108_a(new SkillSettingsScreen());
        add("minecraft:no_such_block");
        // A second press of "+" must also add nothing to the ore list.
        mc.clickMouse(265, 200, 0);
        assertEquals(List.of(), shown());
        mc.clickMouse(20, 57, 0);
        add("minecraft:no_such_block");
        // The void panel still holds only its ten defaults.
        assertEquals(10, shown().size());
    }
}

/*
 * Checks two skills fired by custom keys, rain and dowsing, from the client key press through the
 * server skill to what comes back, and the golden pickaxe placing torches on a right-clicked
 * block. press binds a key bind to K and presses and releases it, and unbind after each test
 * clears both binds and drains their queued clicks so a press can't carry into the next test.
 * Results are read from sounds played in the level, the per-category cooldown start times in the
 * skill capability, the player's messages, the client's render log and block states.
 */
package com.calvafen.skill.skills.input;

import static com.calvafen.skill.TestGame.on;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.client.keys.CustomKeyBindings;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.client.keys.custom.CustomKeyBind;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.WallTorchBlock;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rain and dowsing keys (client key, packet, server skill, reply) and the golden pickaxe's torch on a right-clicked block. */
class KeyToolSkillsTest {
    private static final int K = 74;
    private final ServerPlayer p = TestGame.player();
    private final Minecraft mc = TestGame.client();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    @AfterEach
    void unbind() {
        for (CustomKeyBind bind : List.of(CustomKeyBindings.RAIN, CustomKeyBindings.DOWSING)) {
            // The binds are shared static objects, so leaving one bound or with clicks pending
            // would let it fire in a later test.
            bind.setKey(-1);
            while (bind.consumeClick()) { }
        }
    }

    private void press(CustomKeyBind bind) {
        bind.setKey(K);
        mc.pressKey(K);
        mc.releaseKey(K);
    }

    private List<SoundEvent> sounds() {
        return TestGame.level().getPlayedSounds().stream().map(s -> s.sound()).collect(Collectors.toList());
    }

    private Map<String, Long> cooldownStarts(String category) {
        // Returns an empty map when the category has no cooldowns yet, so get() yields null rather
        // than throwing.
        return SkillProvider.get(p).getSkillCooldownGameTime().getOrDefault(category, Map.of());
    }

    private BlockPos place(int dx, int dy, int dz, String id) {
        BlockPos pos = p.func_233580_cy_().func_177982_a(dx, dy, dz);
        TestGame.level().func_175656_a(pos, Blocks.byId(id).func_176223_P());
        return pos;
    }

    @Test
    void rainKeyCallsACloudThenCoolsDown() {
        BlockPos farmland = place(2, -1, 0, "farmland");
        press(CustomKeyBindings.RAIN);
        // With the skill off the press plays nothing.
        assertTrue(sounds().isEmpty());
        // The unused click is drained so it can't fire once the skill is switched on.
        while (CustomKeyBindings.RAIN.consumeClick()) { }
        on("farming", "skill:rain");
        press(CustomKeyBindings.RAIN);
        assertEquals(List.of(SoundEvents.f_11862_), sounds());
        // The cooldown start recorded for the skill equals the current game time.
        assertEquals(TestGame.level().func_82737_E(), cooldownStarts("farming").get("skill:rain"));
        TestGame.tick(1);
        // One tick later the farmland 2 blocks away and one down is at moisture 7.
        assertEquals(7, TestGame.level().func_180495_p(farmland).func_177229_b(FarmBlock.f_53243_));
        int messages = p.standInMessages.size();
        press(CustomKeyBindings.RAIN);
        // A press during the cooldown sends one message, reporting 30 seconds left, and plays no
        // second sound.
        assertEquals(List.of("技能冷却中，剩余 30 秒"), p.standInMessages.subList(messages, p.standInMessages.size()));
        assertEquals(1, sounds().stream().filter(s -> s == SoundEvents.f_11862_).count());
    }

    @Test
    void dowsingKeyHighlightsTheRichestVein() {
        on("excavation", "skill:dowsing");
        // Three gold ores in a row sit 10 blocks down, and one diamond ore sits 12 up on the other
        // side.
        for (int z = 0; z < 3; z++) place(3, -10, z, "gold_ore");
        place(-4, 12, 0, "diamond_ore");
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151040_l));
        press(CustomKeyBindings.DOWSING);
        // Holding a sword, the press plays nothing and records no cooldown.
        assertTrue(sounds().isEmpty());
        assertNull(cooldownStarts("excavation").get("skill:dowsing"));
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(net.minecraft.world.item.Items.f_42432_));
        press(CustomKeyBindings.DOWSING);
        assertEquals(List.of(SoundEvents.f_12275_), sounds());
        assertEquals(TestGame.level().func_82737_E(), cooldownStarts("excavation").get("skill:dowsing"));
        mc.renderFrame();
        List<String> lines = mc.getRenderLog().stream().filter(l -> l.startsWith("line 'skill_xray_lines'")).collect(Collectors.toList());
        assertEquals(1, lines.size());
        // One line batch of 36 is drawn: 12 box edges for each of the 3 gold blocks, so the
        // three-block vein wins over the single diamond.
        assertTrue(lines.get(0).endsWith(" x36"), lines.get(0));
    }

    @Test
    void goldenPickaxeSetsTorchesOnTopAndSidesOfTheClickedBlock() {
        on("excavation", "skill:golden_pickaxe_light");
        BlockPos stone = place(2, 0, 0, "stone");
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(net.minecraft.world.item.Items.f_42432_));
        // Used from the off hand, the pickaxe places no torch.
        TestGame.level().playerUseBlock(p, Hand.OFF_HAND, stone, Direction.UP);
        assertTrue(TestGame.level().func_180495_p(stone.func_177984_a()).func_196958_f());
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(net.minecraft.world.item.Items.f_42432_));
        TestGame.level().playerUseBlock(p, Hand.MAIN_HAND, stone, Direction.UP);
        assertEquals(Blocks.byId("torch"), TestGame.level().func_180495_p(stone.func_177984_a()).func_177230_c());
        TestGame.level().playerUseBlock(p, Hand.MAIN_HAND, stone, Direction.NORTH);
        // Clicking the north face puts a wall torch facing north on that side.
        assertEquals(Direction.NORTH, TestGame.level().func_180495_p(stone.func_177982_a(0, 0, -1)).func_177229_b(WallTorchBlock.f_58119_));
        TestGame.level().playerUseBlock(p, Hand.MAIN_HAND, stone, Direction.DOWN);
        // Clicking the bottom face places nothing below, and only the two placements played a
        // sound.
        assertTrue(TestGame.level().func_180495_p(stone.func_177977_b()).func_196958_f());
        assertEquals(List.of(SoundEvents.f_12635_, SoundEvents.f_12635_), sounds());
    }
}

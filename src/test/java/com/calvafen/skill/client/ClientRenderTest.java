/*
 * Drives the client side of the shared game and checks what the mod changes there: cauldron tint,
 * sword flight, stun, item tooltips, swords drawn on the back and the prospect highlight. Each
 * test starts from TestGame.reset and re-reads the client player, and afterwards the view is put
 * back to first person. Drawing is checked through the render log filtered by line prefix.
 * Tooltips are checked by posting an ItemTooltipEvent on a two-line list.
 */
package com.calvafen.skill.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.click.S2CSyncFlightPacket;
import com.calvafen.skill.client.event.skills.ProspectHighlightRenderer;
import com.calvafen.skill.common.init.EffectInit;
import com.calvafen.skill.common.tileentity.CauldronPotionTileEntity;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.settings.PointOfView;
import net.minecraft.core.BlockPos;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientRenderTest {
    private final Minecraft mc = TestGame.client();
    private ClientPlayerEntity me;

    @BeforeEach
    void reset() {
        TestGame.reset();
        // Read after reset because reset calls joinWorld again, which gives a fresh client player;
        // a reference kept from an earlier test would point at the old one.
        me = mc.field_71439_g;
    }

    @AfterEach
    void restore() {
        // Some tests switch to third person to see items on the player. Restoring here, which
        // JUnit runs even after a failed assertion, keeps the next test from inheriting that view.
        mc.field_71474_y.func_243229_a(PointOfView.FIRST_PERSON);
    }

    /**
     * Renders one frame and returns only the log lines that start with prefix. The render log
     * holds just the last frame's lines.
     */
    private List<String> frame(String prefix) {
        mc.renderFrame();
        return mc.getRenderLog().stream().filter(l -> l.startsWith(prefix)).collect(Collectors.toList());
    }

    /**
     * Starts from the lines "name" and "attack", so a test can see whether the mod adds its lines
     * after both or between them.
     */
    private List<String> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_("name"), Component.m_237113_("attack")));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, me, lines, null));
        return lines.stream().map(Component::getString).collect(Collectors.toList());
    }

    @Test
    void potionCauldronWaterTint() {
        // Sets field_150383_bp at pos and reads the state and tile entity back from
        // mc.field_71441_e. The cast throws ClassCastException if the block holds any other tile
        // entity.
        BlockPos pos = new BlockPos(2, 1, 3);
        TestGame.level().func_180501_a(pos, Blocks.field_150383_bp.func_176223_P(), 3);
        BlockState state = mc.field_71441_e.func_180495_p(pos);
        CauldronPotionTileEntity cauldron = (CauldronPotionTileEntity) mc.field_71441_e.func_175625_s(pos);
        Potion nightVision = ForgeRegistries.POTION_TYPES.getValue(new ResourceLocation("minecraft:night_vision"));
        cauldron.setPotion(nightVision);
        // Tint index 0 follows the stored potion. Night vision gives the colour
        // PotionUtils.func_185183_a returns for it, and Potions.field_185230_b gives the fixed
        // 0x3F76E4.
        assertEquals(PotionUtils.func_185183_a(nightVision), mc.func_184125_al().func_228054_a_(state, mc.field_71441_e, pos, 0));
        cauldron.setPotion(Potions.field_185230_b);
        assertEquals(0x3F76E4, mc.func_184125_al().func_228054_a_(state, mc.field_71441_e, pos, 0));
    }

    @Test
    void swordFlight() {
        // The flight state arrives by packet, as it would from the server, before key 87 is held
        // for one tick.
        PacketHandler.sendToClient(TestGame.player(), new S2CSyncFlightPacket(true));
        mc.pressKey(87);
        TestGame.tick(1);
        assertTrue(me.func_189652_ae());
        // While the key is held, the field_72449_c component of func_213322_ci() is pinned to
        // 0.12. One tick after release it must fall below 80% of that value, for example from 0.12
        // to under 0.096.
        assertEquals(0.12, me.func_213322_ci().field_72449_c, 1e-6);
        mc.releaseKey(87);
        double before = me.func_213322_ci().field_72449_c;
        TestGame.tick(1);
        assertTrue(me.func_213322_ci().field_72449_c < before * 0.8);
        mc.field_71474_y.func_243229_a(PointOfView.THIRD_PERSON_BACK);
        // In THIRD_PERSON_BACK view the frame holds exactly one golden sword line drawn FIXED.
        assertEquals(1, frame("item 'minecraft:golden_sword' FIXED").size());
        // A fall of 10 while flight is on must come back with distance 0.
        LivingFallEvent fall = new LivingFallEvent(me, 10, 1);
        MinecraftForge.EVENT_BUS.post(fall);
        assertEquals(0, fall.getDistance());

        PacketHandler.sendToClient(TestGame.player(), new S2CSyncFlightPacket(false));
        TestGame.tick(1);
        assertFalse(me.func_189652_ae());
        // With flight off, no golden sword line is drawn in any mode, since this prefix also
        // matches lines that are not FIXED.
        assertEquals(List.of(), frame("item 'minecraft:golden_sword'"));
    }

    @Test
    void stunLocksCameraAndInput() {
        // A 100-tick stun at amplifier 0. Holding key 87 for a tick must leave f_108567_ at 0 and
        // field_187255_c false.
        me.func_195064_c(new EffectInstance(EffectInit.STUN.get(), 100, 0));
        mc.pressKey(87);
        TestGame.tick(1);
        assertEquals(0, me.field_71158_b.f_108567_);
        assertFalse(me.field_71158_b.field_187255_c);
        // Yaw set to 90 is back to 0 after the next frame, on both the camera and the player.
        me.field_70177_z = 90;
        mc.renderFrame();
        assertEquals(0, mc.field_71460_t.func_215316_n().getYaw());
        assertEquals(0, me.field_70177_z);

        // Removing the effect frees the input again and clears StunYaw from the persistent data,
        // so no stored yaw is left over.
        me.func_195063_d(EffectInit.STUN.get());
        TestGame.tick(1);
        assertTrue(me.field_71158_b.field_187255_c);
        assertFalse(me.getPersistentData().func_74764_b("StunYaw"));
    }

    @Test
    void goldenPickaxeTooltip() {
        // Level 2 with 15000 of 1000000 ore essence yields the range, fortune and tier lines
        // below. They follow both base lines after a blank separator line.
        ItemStack pick = new ItemStack(net.minecraft.world.item.Items.f_42432_);
        pick.m_41784_().m_128405_("Skill_GoldPick_Level", 2);
        pick.m_41784_().m_128405_("Skill_GoldPick_Ores", 15000);
        assertEquals(List.of("name", "attack", " ", "§6[ 黄金进化 ]", "§7当前等级: §e2", "§7矿石精华: §b15000 / 1000000",
                "§7▶ 挖掘范围: §a+2", "§7▶ 额外掉落: §a+2时运", "§7▶ 挖掘等级: §a钻石级 (黑曜石)"), tooltip(pick));
    }

    @Test
    void tinkerToolTooltip() {
        // An empty tic_modifiers list plus tic_persistent_data with level 2 and 500 xp yields one
        // line inserted between name and attack, showing 500 out of 9000.
        ItemStack tool = new ItemStack(Items.field_151048_u);
        tool.m_41784_().m_128365_("tic_modifiers", new ListTag());
        CompoundTag data = new CompoundTag();
        data.m_128405_("skillcore:level", 2);
        data.m_128356_("skillcore:xp", 500);
        tool.m_41784_().m_128365_("tic_persistent_data", data);
        assertEquals(List.of("name", "Lv.2 熟练度: 500 / 9000", "attack"), tooltip(tool));
    }

    /**
     * Neither a plain stack nor one with tic_modifiers but no tic_persistent_data gets any extra
     * line.
     */
    @Test
    void otherToolsGetNoTooltipLines() {
        assertEquals(List.of("name", "attack"), tooltip(new ItemStack(Items.field_151048_u)));
        ItemStack tool = new ItemStack(Items.field_151048_u);
        tool.m_41784_().m_128365_("tic_modifiers", new ListTag());
        assertEquals(List.of("name", "attack"), tooltip(tool));
    }

    @Test
    void storedSwordsOnTheBack() {
        // The frame counts match three stored swords minus the flying count: 3 - 1 = 2 drawn, and
        // 3 - 3 = 0 drawn.
        ListTag swords = new ListTag();
        for (int i = 0; i < 3; i++) swords.add(new ItemStack(Items.field_151048_u).m_41739_(new CompoundTag()));
        me.getPersistentData().m_128365_("StoredDiamondSwords", swords);
        me.getPersistentData().m_128405_("FlyingSwordsCount", 1);
        mc.field_71474_y.func_243229_a(PointOfView.THIRD_PERSON_BACK);
        assertEquals(2, frame("item 'minecraft:diamond_sword' FIXED").size());
        me.getPersistentData().m_128405_("FlyingSwordsCount", 3);
        assertEquals(List.of(), frame("item 'minecraft:diamond_sword'"));
    }

    @Test
    void prospectHighlightThroughWalls() {
        // Two iron ores and one stone block are all handed to addHighlight for 10 ticks.
        BlockPos a = new BlockPos(2, 1, 3), b = new BlockPos(2, 1, 4), c = new BlockPos(2, 1, 5);
        TestGame.level().func_180501_a(a, Blocks.byId("iron_ore").func_176223_P(), 3);
        TestGame.level().func_180501_a(b, Blocks.byId("iron_ore").func_176223_P(), 3);
        TestGame.level().func_180501_a(c, Blocks.byId("stone").func_176223_P(), 3);
        ProspectHighlightRenderer.addHighlight(List.of(a, b, c), 10);
        int particles = TestGame.level().getParticles().size();
        TestGame.tick(2);
        // Two ticks add exactly two particles.
        assertEquals(particles + 2, TestGame.level().getParticles().size());
        List<String> lines = frame("line 'skill_xray_lines'");
        assertEquals(1, lines.size());
        // All edges come in one batched line entry in colour 255,214,0 with any alpha and depth
        // off. The 24 segments are two ore cubes at 12 edges each; the stone block adds none.
        assertTrue(lines.get(0).matches("line 'skill_xray_lines' color=255,214,0,\\d+ depth=off .* x24"), lines.get(0));
        TestGame.level().func_180501_a(b, Blocks.field_150350_a.func_176223_P(), 3);
        TestGame.tick(1);
        // Turning b to air leaves 12 segments, so the ore check is repeated after addHighlight
        // rather than done only once.
        assertTrue(frame("line").get(0).endsWith(" x12"));
        // 2 + 1 + 7 = 10 ticks, so the 10-tick highlight has expired and no line is drawn.
        TestGame.tick(7);
        assertEquals(List.of(), frame("line"));
    }
}

/*
 * Checks how tool and armour experience, kept in item NBT, grows from breaking blocks, hitting and
 * being hit. It also checks a golden pickaxe whose Skill_GoldPick_Level tag changes its stats.
 * tinkers builds a stack with one tconstruct:experienced modifier at a given level. proficiency
 * reads the skillcore:xp and skillcore:level values back from the tic_persistent_data compound.
 * Proficiency is only expected once the tic_level_up skill has been switched on for the player.
 */
package com.calvafen.skill.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.calvafen.skill.TestGame;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ToolLevelingTest {
    private final ServerPlayer player = TestGame.player();
    private final ServerLevel level = TestGame.level();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private BlockPos place(String block) {
        BlockPos pos = player.func_233580_cy_().func_177982_a(2, 0, 0);
        level.func_180501_a(pos, Blocks.byId(block).func_176223_P(), 3);
        return pos;
    }

    /**
     * Builds a single tic_modifiers entry with the name tconstruct:experienced and the given
     * level. The level changes how much experience the item earns.
     */
    private static ItemStack tinkers(Item item, int experienced) {
        ItemStack stack = new ItemStack(item);
        CompoundNBT modifier = new CompoundNBT();
        modifier.func_74778_a("name", "tconstruct:experienced");
        modifier.func_74768_a("level", experienced);
        ListTag modifiers = new ListTag();
        modifiers.add(modifier);
        stack.func_196082_o().func_218657_a("tic_modifiers", modifiers);
        return stack;
    }

    /**
     * Returns the tic_persistent_data compound where the expected skillcore:xp and skillcore:level
     * values are read.
     */
    private static CompoundNBT proficiency(ItemStack stack) {
        return stack.func_196082_o().func_74775_l("tic_persistent_data");
    }

    private boolean dropped(String id) {
        return TestGame.dropped(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id))) > 0;
    }

    @Test
    void breakingAndHittingLevelATinkersTool() {
        SkillManager.setSkillEnabled(player, "tconstruct", "tic:tic_level_up", true);
        ItemStack pick = tinkers(Items.f_42385_, 0);
        player.func_184611_a(Hand.MAIN_HAND, pick);
        level.playerBreakBlock(player, place("iron_ore"));
        // With the experienced modifier at 0, breaking one iron ore gives 6 xp.
        assertEquals(6, proficiency(pick).func_74763_f("skillcore:xp"));

        Monster zombie = (Monster) EntityType.field_200725_aD.func_200721_a(level);
        level.func_217376_c(zombie);
        zombie.func_70097_a(DamageSource.func_76365_a(player), 1000);
        // Killing a zombie with the same pick must bring the tool to level 1, with 6 xp still read
        // afterwards. It must also add a tconstruct:writable upgrade at level 1 as the first
        // tic_upgrades entry and send the player a message containing "1".
        assertEquals(1, proficiency(pick).func_74762_e("skillcore:level"));
        assertEquals(6, proficiency(pick).func_74763_f("skillcore:xp"));
        CompoundNBT writable = pick.func_77978_p().m_128437_("tic_upgrades", 10).m_128728_(0);
        assertEquals("tconstruct:writable", writable.func_74779_i("name"));
        assertEquals(1, writable.func_74762_e("level"));
        assertTrue(player.standInMessages.stream().anyMatch(m -> m.contains("1")));
    }

    @Test
    void armourTakesItsShareAndWhatItStops() {
        SkillManager.setSkillEnabled(player, "tconstruct", "tic:tic_level_up", true);
        ItemStack pick = tinkers(Items.f_42385_, 2);
        ItemStack helmet = tinkers(ForgeRegistries.ITEMS.getValue(new ResourceLocation("minecraft:iron_ingot")), 0);
        EnchantmentHelper.func_82782_a(Map.of(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:protection")), 20), helmet);
        player.func_184611_a(Hand.MAIN_HAND, pick);
        player.func_184201_a(EquipmentSlotType.HEAD, helmet);
        level.playerBreakBlock(player, place("iron_ore"));
        // With experienced at 2, the same ore gives 8 where level 0 gave 6. A helmet marked the
        // same way takes 2 from that break.
        assertEquals(8, proficiency(pick).func_74763_f("skillcore:xp"));
        assertEquals(2, proficiency(helmet).func_74763_f("skillcore:xp"));
        player.func_70097_a(DamageSource.field_76376_m, 10);
        // Damage taken while wearing the helmet must add to its xp beyond the 2 it got from
        // mining.
        assertTrue(proficiency(helmet).func_74763_f("skillcore:xp") > 2);
    }

    @Test
    void noProficiencyWithTheSkillOff() {
        ItemStack pick = tinkers(Items.f_42385_, 0);
        player.func_184611_a(Hand.MAIN_HAND, pick);
        level.playerBreakBlock(player, place("iron_ore"));
        // Same setup as the first test but with the skill off, so no xp is recorded.
        assertEquals(0, proficiency(pick).func_74763_f("skillcore:xp"));
    }

    @Test
    void evolvedGoldenPickaxeDigsFasterHarvestsMoreAndHitsHarder() {
        ItemStack pick = new ItemStack(Items.f_42432_);
        pick.func_196082_o().func_74768_a("Skill_GoldPick_Level", 1);
        player.func_184611_a(Hand.MAIN_HAND, pick);
        // With the level tag at 1 the attribute reads 5, against 2 without the tag. The break
        // speed posted as 12 comes back as 22.
        assertEquals(5, player.func_233637_b_(Attributes.field_233823_f_));
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, Blocks.byId("diamond_ore").func_176223_P(), 12, null);
        MinecraftForge.EVENT_BUS.post(speed);
        assertEquals(22, speed.getNewSpeed());
        level.playerBreakBlock(player, place("diamond_ore"));
        // The tagged pick must get diamonds from diamond ore but nothing from obsidian. The
        // untagged pick gets no diamonds.
        assertTrue(dropped("minecraft:diamond"));
        level.playerBreakBlock(player, place("obsidian"));
        assertTrue(!dropped("minecraft:obsidian"));

        TestGame.reset();
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.f_42432_));
        assertEquals(2, player.func_233637_b_(Attributes.field_233823_f_));
        level.playerBreakBlock(player, place("diamond_ore"));
        assertTrue(!dropped("minecraft:diamond"));
    }
}

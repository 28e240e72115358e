/*
 * Exercises the mod's general event handlers by posting Forge events or using blocks directly. The
 * handlers cover anvil combining past level 5, an enchanting table that moves a held item's
 * enchantment onto a new item in slot 1, a bottle that catches nearby experience orbs, remembering
 * the face of a left-clicked block, and a turtle timer that drops an item when it runs out. Each
 * test sets up items or entities around the server player, then checks inventories, event outputs
 * or persistent data.
 */
package com.calvafen.skill.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.event.MiningFaceEvent;

import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommonEventsTest {
    private final ServerPlayer player = TestGame.player();
    private final ServerLevel level = TestGame.level();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    static ItemStack enchanted(net.minecraft.item.Item item, net.minecraft.enchantment.Enchantment e, int lvl) {
        ItemStack stack = new ItemStack(item);
        // func_82782_a is given a one-entry map, so the stack carries exactly that enchantment at
        // that level.
        EnchantmentHelper.func_82782_a(Map.of(e, lvl), stack);
        return stack;
    }

    private AnvilUpdateEvent anvil(ItemStack left, ItemStack right) {
        // The name is empty and the cost zero; handlers fill the output and cost on the returned
        // event, which the tests then read.
        AnvilUpdateEvent event = new AnvilUpdateEvent(left, right, "", 0);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private BlockPos front() {
        // Two blocks along +x from the player's block, so the target is off the player's own
        // position.
        return player.func_233580_cy_().func_177982_a(2, 0, 0);
    }

    @Test
    void anvilStepsEqualLevelsPastTheVanillaCap() {
        var sharpness = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:sharpness"));
        AnvilUpdateEvent event = anvil(enchanted(Items.field_151040_l, sharpness, 5), enchanted(Items.field_151134_bR, sharpness, 5));
        // Two level-5 sharpness items combine one step up to 6, at cost 6, with output
        // func_82838_A 1 and one material used.
        assertEquals(6, EnchantmentHelper.func_82781_a(event.getOutput()).get(sharpness));
        assertEquals(6, event.getCost());
        assertEquals(1, event.getOutput().func_82838_A());
        assertEquals(1, event.getMaterialCost());
    }

    @Test
    void anvilKeepsTheConfiguredLimitAndLeavesUnenchantedPairsAlone() {
        AnvilUpdateEvent event = anvil(enchanted(Items.field_151040_l, Enchantments.field_185304_p, 255),
                enchanted(Items.field_151134_bR, Enchantments.field_185304_p, 255));
        // At level 255 on both sides the result stays 255 and the cost is 39.
        assertEquals(255, EnchantmentHelper.func_82781_a(event.getOutput()).get(Enchantments.field_185304_p));
        assertEquals(39, event.getCost());
        // Two unenchanted items get an empty output.
        assertTrue(anvil(new ItemStack(Items.field_151040_l), new ItemStack(Items.field_151040_l)).getOutput().func_190926_b());
    }

    @Test
    void enchantingTableMovesEnchantmentsOntoABook() {
        BlockPos table = front();
        level.func_180501_a(table, Blocks.field_150381_bn.func_176223_P(), 3);
        ItemStack sword = enchanted(Items.field_151040_l, Enchantments.field_185304_p, 3);
        // The sword's func_82838_A is set to 5 here and is expected back at 0 afterward.
        sword.func_82841_c(5);
        player.func_184611_a(Hand.MAIN_HAND, sword);
        player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151122_aG, 2));
        // Uses the table block directly, with the sword in the main hand and two field_151122_aG
        // in the off hand.
        level.playerUseBlock(player, Hand.MAIN_HAND, table, Direction.UP);
        assertFalse(sword.func_77948_v());
        assertEquals(0, sword.func_82838_A());
        // One off-hand item is used up, and the result lands in inventory slot 1 with the
        // enchantment still at level 3.
        assertEquals(1, player.func_184592_cb().func_190916_E());
        ItemStack book = player.field_71071_by.func_70301_a(1);
        assertEquals(Items.field_151134_bR, book.func_77973_b());
        assertEquals(3, EnchantmentHelper.func_82781_a(book).get(Enchantments.field_185304_p));
    }

    @Test
    void bottleCapturesANearbyOrbButNotAFarOne() {
        ExperienceOrbEntity far = new ExperienceOrbEntity(level, player.func_226277_ct_() + 8, player.func_226278_cu_(), player.func_226281_cx_(), 5);
        level.func_217376_c(far);
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151069_bo));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
        // An orb 8 blocks off leaves the held item unchanged.
        assertEquals(Items.field_151069_bo, player.func_184614_ca().func_77973_b());

        ExperienceOrbEntity near = new ExperienceOrbEntity(level, player.func_226277_ct_() + 1, player.func_226278_cu_(), player.func_226281_cx_(), 5);
        level.func_217376_c(near);
        // With three held items and an orb 1 block off, the near orb is taken, the far one stays,
        // one held item is spent, and field_151062_by goes to slot 1.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151069_bo, 3));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, Hand.MAIN_HAND));
        assertFalse(near.func_70089_S());
        assertTrue(far.func_70089_S());
        assertEquals(2, player.func_184614_ca().func_190916_E());
        assertEquals(Items.field_151062_by, player.field_71071_by.func_70301_a(1).func_77973_b());
    }

    @Test
    void leftClickRemembersTheFace() {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, front(), Direction.NORTH));
        // LAST_HIT_FACE is keyed by the player's UUID.
        assertEquals(Direction.NORTH, MiningFaceEvent.LAST_HIT_FACE.get(player.func_110124_au()));
    }

    @Test
    void turtleShedsAScuteWhenItsTimerRunsOut() {
        TurtleEntity turtle = new TurtleEntity(EntityType.field_203099_aq, level);
        turtle.func_70107_b(player.func_226277_ct_() + 3, player.func_226278_cu_(), player.func_226281_cx_());
        level.func_217376_c(turtle);
        // One tick after joining, the turtle has a timer stored in its persistent data.
        TestGame.tick(1);
        int timer = turtle.getPersistentData().func_74762_e("SkillMod_ScuteDropTimer");
        assertTrue(timer >= 720000 && timer <= 2160000, "timer " + timer);
        // Forcing the timer to 3 makes the next tick drop an item entity of field_203183_eM and
        // restart the timer at 720000 or more.
        turtle.getPersistentData().func_74768_a("SkillMod_ScuteDropTimer", 3);
        TestGame.tick(1);
        assertTrue(level.getAllEntities().stream().anyMatch(e -> e instanceof ItemEntity i && i.func_92059_d().func_77973_b() == Items.field_203183_eM));
        assertTrue(turtle.getPersistentData().func_74762_e("SkillMod_ScuteDropTimer") >= 720000);
    }
}

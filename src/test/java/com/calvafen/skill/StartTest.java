/*
 * Checks what loading the mod leaves behind, using the shared game from TestGame. It covers the
 * skill entries in each Forge registry, the exact list and order of message types on
 * PacketHandler.HANDLER, the registered config specs and non-empty SkillInit tables. It also
 * checks the client key bindings and skillcore binds, and which classes sit on the FORGE and MOD
 * buses. No test here ticks or resets the game; each one only reads state.
 */
package com.calvafen.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.click.C2SShootSurroundSwordPacket;
import com.calvafen.skill.api.network.click.C2SShootSwordPacket;
import com.calvafen.skill.api.network.click.C2SToggleFlightPacket;
import com.calvafen.skill.api.network.click.S2CSyncFlightPacket;
import com.calvafen.skill.api.network.skill.cts.C2SEnderWarpPacket;
import com.calvafen.skill.api.network.skill.cts.C2SRainPacket;
import com.calvafen.skill.api.network.skill.cts.C2SUseDowsingSkillPacket;
import com.calvafen.skill.api.network.skill.cts.PacketUpdateOreConfig;
import com.calvafen.skill.api.network.skill.cts.PacketUpdateVoidConfig;
import com.calvafen.skill.api.network.skill.stc.PacketSyncOreConfig;
import com.calvafen.skill.api.network.skill.stc.PacketSyncVoidConfig;
import com.calvafen.skill.api.network.skill.stc.S2CProspectResultPacket;
import com.calvafen.skill.api.network.skill.stc.SyncGoldenStatsPacket;
import com.calvafen.skill.client.event.ClientModEvents;
import com.calvafen.skill.client.keys.CustomKeyBindings;
import com.calvafen.skill.client.keys.CustomKeybindRegistry;
import com.calvafen.skill.client.keys.KeyBindings;
import com.calvafen.skill.common.event.CreativeTabEvent;
import com.calvafen.skill.common.event.SkillEvent;
import com.calvafen.skill.common.init.EffectInit;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.init.ItemInit;
import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.init.TileEntityInit;
import com.calvafen.skill.libs.config.CommonConfig;
import com.calvafen.skill.libs.config.EnchantmentConfig;
import com.calvafen.skillcore.client.screen.skillconfig.SkillSettingsScreen;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import org.junit.jupiter.api.Test;

class StartTest {
    /**
     * Every instance gets the same loader, because TestGame holds it in a static final field
     * created once per JVM.
     */
    private final ModLoader mod = TestGame.loader();

    /**
     * Keeps only ids whose func_110624_b() is "skill", in the order getKeys yields them. The
     * assertions below compare ordered lists, so they also fix that order.
     */
    private static List<String> skillKeys(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.func_110624_b().equals("skill")).map(Object::toString).collect(Collectors.toList());
    }

    @Test
    void registersTheEntityTypesTileEntityItemsAndEffect() {
        // Nine entity types, compared in order.
        assertEquals(List.of("skill:sword_circle_entity", "skill:flying_sword_entity", "skill:sword_shield_entity", "skill:player_clone_entity",
                "skill:surround_sword_entity", "skill:arrow_clone_player_entity", "skill:dragon_strike_entity", "skill:phantom_dragon_entity",
                "skill:smoke_bomb_entity"), skillKeys(ForgeRegistries.ENTITY_TYPES));
        // assertSame ties the registry entry to the very object EntityInit holds, not merely to an
        // equal one.
        assertSame(EntityInit.SMOKE_BOMB_ENTITY.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("skill:smoke_bomb_entity")));
        assertEquals(List.of("skill:cauldron_potion_te"), skillKeys(ForgeRegistries.TILE_ENTITIES));
        assertNotNull(TileEntityInit.CAULDRON_TE.get());
        // Only the count of skill items is fixed at 10; golden_potato is the one item checked by
        // identity.
        assertEquals(10, skillKeys(ForgeRegistries.ITEMS).size());
        assertSame(ItemInit.GOLDEN_POTATO.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("skill:golden_potato")));
        assertEquals(List.of("skill:stun"), skillKeys(ForgeRegistries.MOB_EFFECTS));
        assertNotNull(EffectInit.STUN.get());
        // Eight stacks are expected under minecraft:food_and_drinks. The contents map is keyed by
        // ResourceLocation.
        assertEquals(8, mod.getCreativeTabContents().get(new ResourceLocation("minecraft:food_and_drinks")).size());
    }

    @Test
    void registersTheThirteenPackets() {
        // Compared in order, so a packet registered anywhere but the end shifts the expected list.
        // The name's thirteen matches the 13 entries, with the dowsing request and prospect result
        // last.
        assertEquals(List.of(C2SShootSwordPacket.class, C2SToggleFlightPacket.class, C2SShootSurroundSwordPacket.class, C2SEnderWarpPacket.class,
                S2CSyncFlightPacket.class, SyncGoldenStatsPacket.class, PacketUpdateOreConfig.class, PacketUpdateVoidConfig.class,
                PacketSyncOreConfig.class, PacketSyncVoidConfig.class, C2SRainPacket.class, C2SUseDowsingSkillPacket.class, S2CProspectResultPacket.class),
                PacketHandler.HANDLER.getMessageTypes());
    }

    @Test
    void registersTheConfigs() {
        // Specs are matched by identity against CommonConfig.SPEC and EnchantmentConfig.SPEC, in
        // any position among the registered configs.
        assertTrue(mod.getConfigs().stream().anyMatch(c -> c.getSpec() == CommonConfig.SPEC));
        assertTrue(mod.getConfigs().stream().anyMatch(c -> c.getSpec() == EnchantmentConfig.SPEC));
        // getMaxLevel is called with fortune and 3 and must give 255.
        assertEquals(255, EnchantmentConfig.getMaxLevel(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft:fortune")), 3));
    }

    @Test
    void fillsTheSkillTables() {
        // Only non-emptiness is checked for each of the six tables, not their contents.
        assertFalse(SkillInit.ATTACK_SKILLS.isEmpty());
        assertFalse(SkillInit.TICK_SKILLS.isEmpty());
        assertFalse(SkillInit.BREAK_BLOCK_SKILLS.isEmpty());
        assertFalse(SkillInit.USE_ITEM_FINISH_SKILLS.isEmpty());
        assertFalse(SkillInit.SHIELD_BLOCK_SKILLS.isEmpty());
        assertFalse(SkillInit.ENCHANTMENT_SKILLS.isEmpty());
    }

    @Test
    void registersTheClientSide() {
        // The client's option list must hold all five of the mod's KeyBindings, whatever else it
        // contains.
        List<?> bindings = TestGame.client().field_71474_y.keyBindings;
        assertEquals(5, KeyBindings.KEY_BINDINGS.size());
        assertTrue(bindings.containsAll(KeyBindings.KEY_BINDINGS));
        assertNotNull(CustomKeyBindings.RAIN);
        assertNotNull(CustomKeyBindings.AUTO_SMELT);
        // Thirteen skill-active binds and two settings panels are expected.
        assertEquals(13, CustomKeybindRegistry.SKILL_ACTIVE_BINDS.size());
        assertEquals(2, SkillSettingsScreen.REGISTERED_PANELS.size());
    }

    @Test
    void registersTheSubscribers() {
        // SkillEvent must be on the FORGE bus. The three MOD-bus classes are checked as a subset,
        // so other subscribers may also be present.
        assertTrue(mod.getSubscribers(Mod.EventBusSubscriber.Bus.FORGE).contains(SkillEvent.class));
        assertTrue(mod.getSubscribers(Mod.EventBusSubscriber.Bus.MOD).containsAll(List.of(CreativeTabEvent.class, ClientModEvents.class,
                EnchantmentConfig.class)));
    }
}

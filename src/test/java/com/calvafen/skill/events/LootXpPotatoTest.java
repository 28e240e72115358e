/*
 * Checks drop changes from a potion effect on mob and block loot, the experience cap, and
 * poisonous drops from unripe potatoes. Each test places blocks two to the side of the shared
 * player and breaks them through playerBreakBlock. It then counts items with TestGame.dropped.
 * Random rolls are pinned by seeding the player's random source to 7 before every break. The
 * config flag and the world are reset around every test so one case cannot leak into another.
 */
package com.calvafen.skill.events;

import static com.calvafen.skill.TestGame.dropped;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.event.PlayerMaxXpLockHandler;
import com.calvafen.skill.libs.config.CommonConfig;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LootXpPotatoTest {
    private final ServerPlayer player = TestGame.player();
    private final ServerLevel level = TestGame.level();

    /**
     * Also runs after each test, and puts the poisonous potato flag back to true because one test
     * turns it off.
     */
    @BeforeEach
    @AfterEach
    void reset() {
        TestGame.reset();
        CommonConfig.POISONOUS_POTATO_DROP.set(true);
    }

    /**
     * Looks an item up by its full registry id in the Forge item registry.
     */
    static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    /**
     * Places the block two blocks along x from the player with update flag 3, so the position
     * never overlaps the player.
     */
    private BlockPos place(String block) {
        BlockPos pos = player.func_233580_cy_().func_177982_a(2, 0, 0);
        level.func_180501_a(pos, Blocks.byId(block).func_176223_P(), 3);
        return pos;
    }

    @Test
    void luckAddsToMobDrops() {
        // With the effect at amplifier 3, a zombie holding 4 items is expected to drop 12 of them
        // in total when killed.
        player.func_195064_c(new MobEffectInstance(MobEffects.f_19621_, 200, 3));
        Monster zombie = (Monster) EntityType.field_200725_aD.func_200721_a(level);
        zombie.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151034_e, 4));
        level.func_217376_c(zombie);
        zombie.func_70097_a(DamageSource.func_76365_a(player), 1000);
        assertEquals(12, dropped(Items.field_151034_e));
    }

    /**
     * Runs four cases on one seed with a very high amplifier (99). A pickaxe on diamond ore drops
     * more than 1, and bare hands drop 0. The pickaxe on iron ore gives exactly 1 raw ore and no
     * ingot, while with auto_smelt on it gives more than 1 ingot.
     */
    @Test
    void luckMultipliesOreDropsAndSmeltsWithAutoSmelt() {
        player.func_195064_c(new MobEffectInstance(MobEffects.f_19621_, 200, 99));
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.f_42385_));
        player.m_217043_().setSeed(7);
        level.playerBreakBlock(player, place("diamond_ore"));
        assertTrue(dropped(item("minecraft:diamond")) > 1);

        TestGame.reset(); // by hand the ore drops nothing, so there is nothing to add to
        player.func_195064_c(new MobEffectInstance(MobEffects.f_19621_, 200, 99));
        player.m_217043_().setSeed(7);
        level.playerBreakBlock(player, place("diamond_ore"));
        assertEquals(0, dropped(item("minecraft:diamond")));

        TestGame.reset();
        player.func_195064_c(new MobEffectInstance(MobEffects.f_19621_, 200, 99));
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.f_42385_));
        player.m_217043_().setSeed(7);
        level.playerBreakBlock(player, place("iron_ore"));
        assertEquals(1, dropped(item("minecraft:iron_ore")));
        assertEquals(0, dropped(item("minecraft:iron_ingot")));

        TestGame.reset();
        SkillManager.setSkillEnabled(player, "excavation", "skill:auto_smelt", true);
        player.func_195064_c(new MobEffectInstance(MobEffects.f_19621_, 200, 99));
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.f_42385_));
        player.m_217043_().setSeed(7);
        level.playerBreakBlock(player, place("iron_ore"));
        assertTrue(dropped(item("minecraft:iron_ingot")) > 1);
    }

    @Test
    void xpStaysLockedAtTheTopOnly() {
        // The two additions together go past Integer.MAX_VALUE. One tick later the level must sit
        // at MAX_LEVEL.
        player.func_82242_a(Integer.MAX_VALUE - 1);
        player.func_82242_a(5);
        TestGame.tick(1);
        assertEquals(PlayerMaxXpLockHandler.MAX_LEVEL, player.field_71068_ca);
        // Taking points away at the cap must leave the stored total at Integer.MAX_VALUE and the
        // level unchanged, so the lock holds at the top.
        player.func_195068_e(-50);
        TestGame.tick(1);
        assertEquals(Integer.MAX_VALUE, player.field_71067_cb);
        assertEquals(PlayerMaxXpLockHandler.MAX_LEVEL, player.field_71068_ca);

        // Calls the test's own reset, not only TestGame.reset, so the config flag is also
        // restored. Below the cap, 5 minus 100 must clamp to level 0 rather than be locked.
        reset();
        player.func_82242_a(5);
        player.func_82242_a(-100);
        TestGame.tick(1);
        assertEquals(0, player.field_71068_ca);
    }

    @Test
    void unripePotatoesDropPoisonousOnes() {
        BlockPos pos = place("potatoes");
        // Sets the crop's age property to 3 before breaking it, so the crop is not full grown.
        level.func_180501_a(pos, level.func_180495_p(pos).func_206870_a(CropBlock.f_52244_, 3), 3);
        level.playerBreakBlock(player, pos);
        assertTrue(level.func_180495_p(pos).func_196958_f());
        int poisonous = dropped(Items.f_42675_);
        // The block must be gone, and it must drop one or two poisonous potatoes and no normal
        // ones. The message shows the actual count if this fails.
        assertTrue(poisonous == 1 || poisonous == 2, "dropped " + poisonous);
        assertEquals(0, dropped(item("minecraft:potato")));

        TestGame.reset();
        // With the flag off, the same unripe crop gives no poisonous potatoes.
        CommonConfig.POISONOUS_POTATO_DROP.set(false);
        pos = place("potatoes");
        level.func_180501_a(pos, level.func_180495_p(pos).func_206870_a(CropBlock.f_52244_, 3), 3);
        level.playerBreakBlock(player, pos);
        assertEquals(0, dropped(Items.f_42675_));
    }
}

/*
 * Checks skills that fire when the player right-clicks with an item, and the harvest skill that
 * fires on right-clicking a crop. click posts the right-click event straight to the Forge event
 * bus, so only the skill handlers react, and cooling reads the player's item cooldowns to confirm
 * a skill started its cooldown only when it actually fired. Most tests spawn zombies with
 * HurtSkillsTest.zombie, click, then advance ticks and inspect the entities the skill left in the
 * world.
 */
package com.calvafen.skill.skills.combat;

import static com.calvafen.skill.TestGame.entities;
import static com.calvafen.skill.TestGame.item;
import static com.calvafen.skill.TestGame.on;
import static com.calvafen.skill.skills.combat.HurtSkillsTest.zombie;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.entities.playerclone.PlayerCloneEntity;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;
import com.calvafen.skill.common.entities.swordcircle.SwordCircleEntity;
import com.calvafen.skill.common.skills.skills.botania.star.blackhole.BlackHoleManager;
import com.calvafen.skill.common.skills.skills.botania.thunder.lightningfield.LightningFieldManager;

import net.minecraft.block.Blocks;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.level.block.CropBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Right-click with an item (sword circle, scapegoat, diamond surround, Botania lightning and annihilation) and on a crop (harvest). */
class RightClickSkillsTest {
    private final ServerPlayer p = TestGame.player();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private void click(Item item) {
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        // The event is posted directly rather than through an item use, so only handlers listening
        // for it run.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, Hand.MAIN_HAND));
    }

    private boolean cooling(Item item) {
        return p.func_184811_cZ().func_185141_a(item);
    }

    @Test
    void goldenProtectionRaisesSwordCircle() {
        on("damage", "skill:golden_protection_iii");
        // A sword that doesn't match the skill must raise no circle and start no cooldown.
        click(Items.field_151040_l);
        assertTrue(entities(SwordCircleEntity.class).isEmpty());
        assertFalse(cooling(Items.field_151040_l));
        click(Items.field_151010_B);
        SwordCircleEntity circle = entities(SwordCircleEntity.class).get(0);
        // The third tier gives 15 swords at radius 7, and the circle follows the player.
        assertEquals(15, circle.getSwordCount());
        assertEquals(7, circle.getRadius());
        assertTrue(circle.getFollowing());
        // The circle sits 0.1 above the player's feet.
        assertEquals(p.func_226278_cu_() + 0.1, circle.func_226278_cu_(), 1e-6);
        assertTrue(cooling(Items.field_151010_B));
    }

    @Test
    void scapegoatTauntsMobsAndDashesBack() {
        on("damage", "skill:netherite_scapegoat_i");
        // The zombie stands 6 blocks away along x, close enough for the skill to redirect it.
        MobEntity z = (MobEntity) zombie(6, 0);
        double startZ = p.func_226281_cx_();
        click(Items.field_234754_kI_);
        PlayerCloneEntity clone = entities(PlayerCloneEntity.class).get(0);
        assertEquals(200, clone.getLifeTicks());
        // Both the zombie's attack target and its navigation goal must switch to the clone, so it
        // neither attacks nor walks toward the player.
        assertSame(clone, z.func_70638_az());
        assertSame(clone, z.func_70661_as().standInTarget());
        assertTrue(cooling(Items.field_234754_kI_));
        TestGame.tick(1);
        // One tick later an afterimage clone is in the world alongside the main clone.
        assertTrue(entities(PlayerCloneEntity.class).stream().anyMatch(PlayerCloneEntity::isAfterimage));
        TestGame.tick(9);
        // Ten ticks in total move the player 8 blocks toward lower z.
        assertEquals(startZ - 8, p.func_226281_cx_(), 1e-6);
    }

    @Test
    void dashStopsAtWall() {
        on("damage", "skill:netherite_scapegoat_i");
        // The wall is two blocks high, at and above the block 3 steps toward lower z, so the dash
        // can't pass over it.
        BlockPos wall = p.func_233580_cy_().func_177982_a(0, 0, -3);
        TestGame.level().func_175656_a(wall, Blocks.field_150348_b.func_176223_P());
        TestGame.level().func_175656_a(wall.func_177984_a(), Blocks.field_150348_b.func_176223_P());
        double startZ = p.func_226281_cx_();
        click(Items.field_234754_kI_);
        TestGame.tick(10);
        // The dash stops 2 blocks along, one short of the wall, instead of the 8 it covers on open
        // ground.
        assertEquals(startZ - 2, p.func_226281_cx_(), 1e-6);
    }

    @Test
    void diamondSurroundPlacesFiveSwords() {
        on("damage", "skill:diamond_surround_i");
        // Six clicks against a limit of five show that extra clicks place nothing.
        for (int i = 0; i < 6; i++) click(Items.field_151048_u);
        List<SurroundSwordEntity> swords = entities(SurroundSwordEntity.class);
        assertEquals(5, swords.size());
        assertEquals(5, p.getPersistentData().func_74762_e("SurroundSwords"));
        // The stack in hand still holds one item, so placing swords doesn't use it up.
        assertEquals(1, p.func_184614_ca().func_190916_E());
        // The swords are spaced 45 degrees apart, from 0 up to 180.
        assertEquals(List.of(0F, 45F, 90F, 135F, 180F), swords.stream().map(SurroundSwordEntity::getOrbitAngle).collect(Collectors.toList()));
        assertSame(p, swords.get(0).getOwner());
    }

    @Test
    void rangeLightningStrikesNearestThenCoolsDown() {
        on("botania", "botania:range_lightning_i");
        Item sword = item("botania:thunder_sword");
        // With no target in range the click starts no cooldown.
        click(sword);
        assertFalse(cooling(sword));
        // Zombies 4, 3, 2 and 1 blocks away along x, spawned farthest first.
        for (int d = 4; d >= 1; d--) zombie(d, 0);
        click(sword);
        List<LightningBoltEntity> bolts = entities(LightningBoltEntity.class);
        // Three bolts, all under 3.6 blocks away, so the zombie at 4 is out of range.
        assertEquals(3, bolts.size());
        assertTrue(bolts.stream().allMatch(b -> b.func_226277_ct_() - p.func_226277_ct_() < 3.6));
        assertTrue(cooling(sword));
        click(sword);
        // The third click comes during the cooldown and adds no bolts.
        assertEquals(3, entities(LightningBoltEntity.class).size());
    }

    @Test
    void kaminariFieldStrikesAllButOwner() {
        on("botania", "botania:kaminari_i");
        Item sword = item("botania:thunder_sword");
        LivingEntity z = zombie(3, 2);
        click(sword);
        // The click registers one field in the manager's static list and starts the sword's
        // cooldown.
        assertEquals(1, LightningFieldManager.ACTIVE_FIELDS.size());
        assertTrue(cooling(sword));
        TestGame.tick(15);
        List<LightningBoltEntity> bolts = entities(LightningBoltEntity.class);
        assertEquals(1, bolts.size());
        // After 15 ticks the only bolt lands on the zombie at (3, 2), and none on the player.
        assertEquals(z.func_233580_cy_(), bolts.get(0).func_233580_cy_());
    }

    @Test
    void annihilationPullsAndHurtsOthers() {
        on("botania", "botania:annihilation_i");
        LivingEntity far = zombie(4, 0);
        click(item("botania:star_sword"));
        assertEquals(1, BlackHoleManager.ACTIVE_HOLES.size());
        assertTrue(cooling(item("botania:star_sword")));
        BlockPos c = p.func_233580_cy_();
        LivingEntity core = zombie(0, 0);
        // A second zombie is moved to the centre of the player's block, where the hole sits.
        core.func_70107_b(c.func_177958_n() + 0.5, c.func_177956_o() + 0.5, c.func_177952_p() + 0.5);
        TestGame.tick(1);
        // One tick later the zombie 4 blocks away has negative x velocity, so it is pulled back
        // toward the hole.
        assertTrue(far.func_213322_ci().field_72450_a < 0);
        // The zombie at the centre loses 1 health, while the player's x velocity stays 0.
        assertEquals(19, core.func_110143_aJ(), 1e-4);
        assertEquals(0, p.func_213322_ci().field_72450_a, 1e-9);
    }

    @Test
    void harvestReplantsAndKeepsOneSeed() {
        on("farming", "skill:harvest");
        CropBlock wheat = (CropBlock) Blocks.byId("wheat");
        BlockPos pos = p.func_233580_cy_().func_177982_a(2, 0, 0);
        // A crop below its last growth stage, right-clicked, must stay at stage 3 and drop
        // nothing.
        TestGame.level().func_175656_a(pos, wheat.func_185528_e(3));
        TestGame.level().playerUseBlock(p, Hand.MAIN_HAND, pos, Direction.UP);
        assertEquals(3, TestGame.level().func_180495_p(pos).func_177229_b(CropBlock.f_52244_));
        assertTrue(entities(ItemEntity.class).isEmpty());
        TestGame.level().func_175656_a(pos, wheat.func_185528_e(7));
        long seed = 46;
        // The level's random is reseeded and a twin Random with the same seed predicts the seed
        // drop by making the same three rolls against the same threshold; the prediction holds
        // only if harvesting draws from the level random in that order.
        TestGame.level().field_73012_v.setSeed(seed);
        Random r = new Random(seed);
        int seeds = 0;
        for (int i = 0; i < 3; i++) if (r.nextFloat() < 0.5714286F) seeds++;
        TestGame.level().playerUseBlock(p, Hand.MAIN_HAND, pos, Direction.UP);
        BlockState after = TestGame.level().func_180495_p(pos);
        // After harvest the crop is back at stage 0.
        assertSame(wheat.func_185528_e(0), after);
        assertEquals(1, count("minecraft:wheat"));
        // One predicted seed goes to replanting, so the ground holds one fewer than rolled.
        assertEquals(seeds - 1, count("minecraft:wheat_seeds"));
    }

    private static int count(String id) {
        // Sums stack sizes over all item entities whose registry name equals the id, so split
        // stacks count together.
        return entities(ItemEntity.class).stream().map(ItemEntity::func_92059_d)
                .filter(s -> s.func_77973_b().getRegistryName().toString().equals(id)).mapToInt(s -> s.func_190916_E()).sum();
    }
}

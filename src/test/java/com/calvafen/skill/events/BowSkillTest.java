/*
 * Checks the bow skills on the server player. shoot() puts f_42411_ in the hand, gives 16
 * field_151032_g, draws for a set number of ticks and releases, then returns the live arrows.
 * arrowHit skips flight and damages a zombie with an arrow damage source directly. The tests
 * compare arrow speed and m_36789_ values, the number and tags of extra arrows, and when and where
 * explosions hurt.
 */
package com.calvafen.skill.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.calvafen.skill.TestGame;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BowSkillTest {
    private final ServerPlayer player = TestGame.player();
    private final ServerLevel level = TestGame.level();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    private List<AbstractArrow> shoot(int ticks) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.f_42411_));
        player.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 16));
        // Starts using the item; how many ticks pass before the release decides the draw.
        player.func_184598_c(Hand.MAIN_HAND);
        TestGame.tick(ticks);
        player.func_184597_cx();
        return arrows();
    }

    private List<AbstractArrow> arrows() {
        // Only live arrows are returned, so removed ones do not count.
        return level.getAllEntities().stream().filter(e -> e instanceof AbstractArrow && e.func_70089_S()).map(e -> (AbstractArrow) e).toList();
    }

    private Monster zombie(double dz) {
        Monster zombie = (Monster) EntityType.field_200725_aD.func_200721_a(level);
        zombie.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_() + dz);
        level.func_217376_c(zombie);
        return zombie;
    }

    private void arrowHit(Monster target) {
        // Applies 2 damage as if an arrow from the player had struck, so the on-hit skill handlers
        // run without a real shot.
        target.func_70097_a(DamageSource.func_76353_a(new Arrow(level, player), player), 2);
    }

    @Test
    void powerUpDrawsFullyAndQuadruplesDamage() {
        TestGame.on("damage", "skill:bow_power_up_i", "skill:bow_power_up_ii");
        AbstractArrow arrow = shoot(3).get(0);
        // With both tiers, a three-tick draw gives speed about 3.0 and m_36789_ 8.0, four times
        // the 2.0 that tier two alone gives.
        assertEquals(3.0, arrow.m_20184_().m_82553_(), 0.1);
        assertEquals(8.0, arrow.m_36789_());
    }

    @Test
    void tierTwoAloneNeedsAFullDraw() {
        TestGame.on("damage", "skill:bow_power_up_ii");
        AbstractArrow arrow = shoot(3).get(0);
        // Tier two alone, after the same three ticks, leaves speed under 1 and m_36789_ at 2.0.
        assertTrue(arrow.m_20184_().m_82553_() < 1);
        assertEquals(2.0, arrow.m_36789_());
    }

    @Test
    void scatterAddsEighteenArrowsThatDoNotScatterAgain() {
        TestGame.on("damage", "skill:scatter_arrow");
        shoot(20);
        // Two extra ticks let the extra arrows spawn before they are counted.
        TestGame.tick(2);
        List<AbstractArrow> arrows = arrows();
        // 19 is the shot arrow plus the 18 extras tagged skill_extra_arrow.
        assertEquals(19, arrows.size());
        List<AbstractArrow> extra = arrows.stream().filter(a -> a.m_19880_().contains("skill_extra_arrow")).toList();
        assertEquals(18, extra.size());
        assertTrue(extra.stream().allMatch(a -> a.f_36705_ == AbstractArrow.Pickup.CREATIVE_ONLY && a.m_19749_() == player));
        // the first arrow coming back with its chunk is no new shot
        AbstractArrow first = arrows.stream().filter(a -> !a.m_19880_().contains("skill_extra_arrow")).findFirst().get();
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(first, level, true));
        TestGame.tick(2);
        // The count stays 19, so the rejoin must spawn no extras.
        assertEquals(19, arrows().size());
    }

    @Test
    void explosiveArrowTwoBlastsAtOnceAndBreaksNoBlock() {
        TestGame.on("damage", "skill:explosive_arrow_ii");
        Monster target = zombie(6);
        Monster bystander = zombie(7);
        // A stone block one step along +x from the target must survive the blast.
        BlockPos stone = target.func_233580_cy_().func_177982_a(1, 0, 0);
        level.func_180501_a(stone, Blocks.field_150348_b.func_176223_P(), 3);
        arrowHit(target);
        // The zombie a block behind the target is hurt at once, the stone stays, and the player's
        // func_110143_aJ stays 20.
        assertTrue(bystander.func_110143_aJ() < bystander.func_110138_aP());
        assertEquals(Blocks.field_150348_b, level.func_180495_p(stone).func_177230_c());
        assertEquals(20, player.func_110143_aJ());
    }

    @Test
    void explosiveArrowOneBlastsSevenSecondsLater() {
        TestGame.on("damage", "skill:explosive_arrow_i");
        Monster target = zombie(6);
        Monster bystander = zombie(7);
        arrowHit(target);
        // 139 ticks leave the bystander untouched; the 140th tick, 7 seconds at 20 ticks a second,
        // sets off the blast.
        TestGame.tick(139);
        assertEquals(bystander.func_110138_aP(), bystander.func_110143_aJ());
        TestGame.tick(1);
        assertTrue(bystander.func_110143_aJ() < bystander.func_110138_aP());
    }
}

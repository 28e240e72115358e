/*
 * Plays out the sword-aura skills end to end. Each test enables a skill, holds an item, and
 * triggers the skill through Play's right-click or just by ticking. It then checks the spawned
 * entity's effect on the player, on zombies placed at set offsets, and on the entity's own
 * lifetime. Timing is driven by tick counts, so changing any skill duration means updating the
 * tick totals here.
 */
package com.calvafen.skill.entities;

import static com.calvafen.skill.TestGame.*;
import static com.calvafen.skill.entities.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import com.calvafen.skill.common.entities.playerclone.PlayerCloneEntity;
import com.calvafen.skill.common.entities.swordcircle.SwordCircleEntity;
import com.calvafen.skill.common.entities.swordshield.SwordShieldEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.entity.MobEntity;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.world.entity.projectile.Arrow;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AuraTest {
    @BeforeEach
    void setUp() {
        reset();
    }

    @Test
    void protectionCircleGuardsItsOwnerThenStrikesAround() {
        SkillManager.setSkillEnabled(player(), "damage", "skill:golden_protection_i", true);
        hold(Items.field_151010_B, 1);
        MobEntity near = zombie(3, 0), far = zombie(12, 0);
        rightClick();
        SwordCircleEntity circle = all(SwordCircleEntity.class).get(0);
        // After 20 ticks the player must have effect field_76444_x, while the zombie 3 blocks away
        // is still unhurt.
        tick(20);
        assertTrue(player().func_70644_a(Effects.field_76444_x));
        assertFalse(hurt(near));
        // After 82 more ticks, 102 in all, the near zombie is hurt but neither the one 12 blocks
        // away nor the player is, and the circle reports func_70089_S false.
        tick(82);
        assertTrue(hurt(near));
        assertFalse(hurt(far) || hurt(player()));
        assertFalse(circle.func_70089_S());
    }

    @Test
    void swordShieldDeflectsArrowsAndCutsAroundWhileTheSwordIsHeld() {
        SkillManager.setSkillEnabled(player(), "damage", "skill:golden_sword_shield", true);
        hold(Items.field_151010_B, 1);
        // One tick with the skill on and the item held is enough for a shield to spawn, with no
        // click.
        tick(1);
        SwordShieldEntity shield = all(SwordShieldEntity.class).get(0);
        MobEntity near = zombie(2, 0);
        // The arrow is owned by a zombie 12 blocks off, placed 3.5 blocks out and 1 up from the
        // player, and moving at -0.5 along z toward them; a positive z velocity 10 ticks later
        // means it was turned back.
        Arrow arrow = new Arrow(level(), zombie(0, 12));
        arrow.func_70107_b(player().func_226277_ct_(), player().func_226278_cu_() + 1, player().func_226281_cx_() + 3.5);
        arrow.func_213293_j(0, 0, -0.5);
        level().func_217376_c(arrow);
        tick(10);
        assertTrue(arrow.func_213322_ci().field_72449_c > 0);
        assertFalse(hurt(player()));
        assertTrue(hurt(near));
        // Switching to another item must end the shield within 22 ticks.
        hold(Items.field_151040_l, 1);
        tick(22);
        assertFalse(shield.func_70089_S());
        // A shield made with no owner must also end, within 21 ticks.
        SwordShieldEntity ownerless = EntityInit.SWORD_SHIELD_ENTITY.get().func_200721_a(level());
        level().func_217376_c(ownerless);
        tick(21);
        assertFalse(ownerless.func_70089_S());
    }

    @Test
    void scapegoatDrawsMobsWhileThePlayerDashesBackThenBlowsUp() {
        SkillManager.setSkillEnabled(player(), "damage", "skill:netherite_scapegoat_ii", true);
        hold(Items.field_234754_kI_, 1);
        MobEntity mob = zombie(0, 5);
        mob.func_70624_b(player());
        double z = player().func_226281_cx_();
        rightClick();
        PlayerCloneEntity decoy = all(PlayerCloneEntity.class).get(0);
        assertSame(decoy, mob.func_70638_az());
        assertSame(decoy, mob.func_70661_as().standInTarget());
        tick(8);
        // Eight ticks carry the player exactly 8 blocks back along z.
        assertEquals(z - 8, player().func_226281_cx_(), 1e-6);
        assertTrue(decoy.func_70089_S() && !hurt(mob));
        // After 192 more ticks, 200 in all, the decoy is gone and the zombie is hurt.
        tick(192);
        assertFalse(decoy.func_70089_S());
        assertTrue(hurt(mob));
    }

    @Test
    void noDecoyWithoutANetheriteSword() {
        SkillManager.setSkillEnabled(player(), "damage", "skill:netherite_scapegoat_i", true);
        hold(Items.field_151048_u, 1);
        double z = player().func_226281_cx_();
        rightClick();
        tick(8);
        assertTrue(all(PlayerCloneEntity.class).isEmpty());
        // Exact equality: the player must not move at all.
        assertEquals(z, player().func_226281_cx_());
    }
}

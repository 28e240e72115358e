/*
 * Tests the thrown and orbiting sword skills. Each test enables a skill with TestGame.on, holds a
 * sword through Play, and drives it with mouse clicks, right-clicks, a key press or hand-built
 * packets. It then checks item counts, hits on zombies, and where the swords and the player end
 * up. The packet cases send values above the skill's own to check that the server refuses them.
 */
package com.calvafen.skill.entities;

import static com.calvafen.skill.TestGame.*;
import static com.calvafen.skill.entities.Play.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.click.C2SShootSurroundSwordPacket;
import com.calvafen.skill.api.network.click.C2SShootSwordPacket;
import com.calvafen.skill.common.entities.flyingsword.FlyingSwordEntity;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;
import com.calvafen.skill.common.init.EntityInit;

import net.minecraft.entity.MobEntity;
import net.minecraft.item.Items;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SwordTest {
    private static final int R = 82;

    @BeforeEach
    void fresh() {
        reset();
    }

    @Test
    void thrownGoldenSwordHitsAlongTheLookAndComesBack() {
        on("damage", "skill:golden_sword_riding");
        hold(Items.field_151010_B, 1);
        look(90, 10);
        // Zombies stand 6 blocks to either side along x; only the one at -6 is expected to be hit.
        MobEntity ahead = zombie(-6, 0), behind = zombie(6, 0);
        client().clickMouse(0, 0, 0);
        assertEquals(1, count(Items.field_151010_B)); // not thrown before the attack is charged
        // After 20 ticks of charge, the same click throws the sword and empties the hand.
        tick(20);
        client().clickMouse(0, 0, 0);
        assertEquals(0, count(Items.field_151010_B));
        FlyingSwordEntity sword = all(FlyingSwordEntity.class).get(0);
        tick(5);
        assertTrue(hurt(ahead));
        assertFalse(hurt(behind));
        // Twenty more ticks, 25 since the throw, and the sword is gone and back in the inventory.
        tick(20);
        assertFalse(sword.func_70089_S());
        assertEquals(1, count(Items.field_151010_B));
    }

    @Test
    void noThrowWithAnotherSwordInHand() {
        on("damage", "skill:golden_sword_riding");
        // With field_151040_l held instead of the skill's sword, the click spawns nothing and the
        // item stays.
        hold(Items.field_151040_l, 1);
        tick(20);
        client().clickMouse(0, 0, 0);
        assertTrue(all(FlyingSwordEntity.class).isEmpty());
        assertEquals(1, count(Items.field_151040_l));
        // a shot asking more damage than the skill's is refused
        hold(Items.field_151010_B, 1);
        PacketHandler.HANDLER.sendToServer(new C2SShootSwordPacket("minecraft:golden_sword", 1000F, 400F, 2.0F));
        assertTrue(all(FlyingSwordEntity.class).isEmpty());
        assertEquals(1, count(Items.field_151010_B));
    }

    @Test
    void orbitingDiamondSwordsFireHitAndReturnToOrbit() {
        on("damage", "skill:diamond_surround_ii");
        hold(Items.field_151048_u, 2);
        rightClick();
        // Two right-clicks with a stack of two give two orbiting swords.
        rightClick();
        tick(10);
        List<SurroundSwordEntity> swords = all(SurroundSwordEntity.class);
        assertEquals(2, swords.size());
        // Each sword must be static, with func_70068_e to the player under 9.
        for (SurroundSwordEntity s : swords) assertTrue(s.isStatic() && s.func_70068_e(player()) < 9);
        SurroundSwordEntity orphan = EntityInit.SURROUND_SWORD_ENTITY.get().func_200721_a(level());
        // swords was read before this extra sword, owned by a different player, was added, so only
        // the player's own two are checked below.
        orphan.setOwner(new ServerPlayer(server(), level(), "Alex"));
        level().func_217376_c(orphan);
        MobEntity target = zombie(0, 6);
        look(0, 10);
        PacketHandler.HANDLER.sendToServer(new C2SShootSurroundSwordPacket("minecraft:diamond_sword", 1000F, true));
        for (SurroundSwordEntity s : swords) assertTrue(s.isStatic()); // a speed above the skill's is refused
        // A plain click fires both swords.
        client().clickMouse(0, 0, 0);
        for (SurroundSwordEntity s : swords) assertTrue(s.isFlying());
        tick(5);
        assertTrue(hurt(target));
        // 75 ticks after firing, both swords are static near the player again.
        tick(70);
        for (SurroundSwordEntity s : swords) assertTrue(s.isStatic() && s.func_70068_e(player()) < 9);
    }

    @Test
    void enderWarpTakesThePlayerToHisFlyingSword() {
        on("damage", "skill:diamond_surround_i");
        hold(Items.field_151048_u, 1);
        rightClick();
        tick(10);
        client().clickMouse(0, 0, 0);
        tick(4);
        SurroundSwordEntity sword = all(SurroundSwordEntity.class).get(0);
        Vec3 at = sword.func_213303_ch();
        // Without ender_warp the key moves nothing, and the player stays more than 6 from the
        // sword.
        press(R);
        assertTrue(at.func_72438_d(player().func_213303_ch()) > 6);
        on("ender", "skill:ender_warp");
        press(R);
        // With the skill on, the press puts the player exactly where the sword was; no tick ran in
        // between, so at still marks the sword's spot.
        assertEquals(0, at.func_72438_d(player().func_213303_ch()), 1e-6);
        assertTrue(sword.isStatic());
    }
}

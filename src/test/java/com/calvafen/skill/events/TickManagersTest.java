/*
 * Checks state that is kept across ticks: saved farmland that stays wet, rain clouds, per tick
 * player speed and a shared drop point for mined blocks. Tests set positions through
 * HydratedFarmlandData, RainCloudManager and SkillMiningManager.DROP_CENTER. They advance with
 * TestGame.tick and read block properties, tracker values or item entity positions. The farmland
 * data and the drop centre outlive TestGame.reset, so forget clears them after each test.
 */
package com.calvafen.skill.events;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.event.skills.PlayerSpeedTracker;
import com.calvafen.skill.common.skills.skills.manager.HydratedFarmlandData;
import com.calvafen.skill.common.skills.skills.manager.RainCloudManager;
import com.calvafen.skill.common.skills.skills.manager.SkillMiningManager;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TickManagersTest {
    private final ServerPlayer player = TestGame.player();
    private final ServerLevel level = TestGame.level();

    @BeforeEach
    void reset() {
        TestGame.reset();
    }

    /**
     * TestGame.reset alone does not empty the saved farmland set or remove DROP_CENTER. Without
     * this, a stored position or centre would carry into later tests.
     */
    @AfterEach
    void forget() {
        HydratedFarmlandData.get(level).getPositions().clear();
        SkillMiningManager.DROP_CENTER.remove();
    }

    /**
     * Places the block one level below the player's position and dx blocks along x.
     */
    private BlockPos place(int dx, String block) {
        BlockPos pos = player.func_233580_cy_().func_177982_a(dx, -1, 0).func_185334_h();
        level.func_180501_a(pos, Blocks.byId(block).func_176223_P(), 3);
        return pos;
    }

    /**
     * Reads the FarmBlock moisture property at that position.
     */
    private int moisture(BlockPos pos) {
        return level.func_180495_p(pos).func_177229_b(FarmBlock.f_53243_);
    }

    @Test
    void trackedFarmlandStaysWetUntrampledAndSaved() {
        BlockPos tracked = place(2, "farmland");
        BlockPos plain = place(3, "farmland");
        HydratedFarmlandData.get(level).addPos(tracked);
        // Calls m_78151_ and then unloadAll on the level's m_8895_ object before the tick. The
        // tracked position must still hold afterwards.
        level.m_8895_().m_78151_();
        level.m_8895_().unloadAll();
        TestGame.tick(1);
        // Only the position added to the data is forced to moisture 7, while the untracked
        // neighbour stays at 0.
        assertEquals(7, moisture(tracked));
        assertEquals(0, moisture(plain));
        // Each farmland gets the same call with 10. The tracked one must stay farmland, while the
        // plain one turns into field_150346_d.
        Blocks.byId("farmland").func_180658_a(level, tracked, player, 10);
        Blocks.byId("farmland").func_180658_a(level, plain, player, 10);
        assertEquals(Blocks.byId("farmland"), level.func_180495_p(tracked).func_177230_c());
        assertEquals(Blocks.field_150346_d, level.func_180495_p(plain).func_177230_c());
        level.playerBreakBlock(player, tracked);
        // Breaking a tracked block must drop it from the saved set.
        assertFalse(HydratedFarmlandData.get(level).getPositions().contains(tracked));
    }

    @Test
    void rainCloudWetsFarmlandAndGrowsCropsForTenSeconds() {
        BlockPos farmland = place(2, "farmland");
        BlockPos wheat = place(-2, "wheat");
        BlockPos far = place(9, "farmland");
        // The cloud centred on the player must reach farmland 2 blocks away but not 9 blocks away.
        RainCloudManager.addCloud(level, player.func_233580_cy_());
        TestGame.tick(1);
        assertEquals(7, moisture(farmland));
        assertEquals(0, moisture(far));
        // One tick raises the wheat's age to 1. After 199 more ticks, 200 in all or ten seconds at
        // 20 ticks a second, it reaches 7.
        assertEquals(1, level.func_180495_p(wheat).func_177229_b(CropBlock.f_52244_));
        TestGame.tick(199);
        assertEquals(7, level.func_180495_p(wheat).func_177229_b(CropBlock.f_52244_));
        // Resets the farmland to its default state once the cloud should have ended. Ten more
        // ticks must leave it at 0, which proves the cloud stopped.
        level.func_180501_a(farmland, Blocks.byId("farmland").func_176223_P(), 3);
        TestGame.tick(10);
        assertEquals(0, moisture(farmland));
    }

    @Test
    void speedTrackerMeasuresMovementPerTick() {
        // The first tick records a starting position, so the next tick measures only the 0.5 move.
        TestGame.tick(1);
        player.func_70107_b(player.func_226277_ct_() + 0.5, player.func_226278_cu_(), player.func_226281_cx_());
        TestGame.tick(1);
        assertEquals(0.5, PlayerSpeedTracker.getSpeed(player), 1e-6);
        // Speed goes from 0 to 0.5 in one tick, so acceleration is also 0.5. A tick with no move
        // brings speed back to 0.
        assertEquals(0.5, PlayerSpeedTracker.getAcceleration(player), 1e-6);
        TestGame.tick(1);
        assertEquals(0, PlayerSpeedTracker.getSpeed(player), 1e-6);
    }

    @Test
    void miningDropsGatherAtTheCentre() {
        // The centre sits 3 blocks above the player, and the drop must appear at its block centre,
        // +0.5 on x and y.
        BlockPos centre = player.func_233580_cy_().func_177982_a(0, 3, 0).func_185334_h();
        SkillMiningManager.DROP_CENTER.set(centre);
        level.playerBreakBlock(player, place(3, "farmland"));
        ItemEntity drop = (ItemEntity) level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && e.func_70089_S()).findFirst().get();
        assertEquals(centre.func_177958_n() + 0.5, drop.func_226277_ct_());
        assertEquals(centre.func_177956_o() + 0.5, drop.func_226278_cu_());

        // With the centre removed, the drop from a block 4 along x must land beyond x centre + 3,
        // near the broken block and not at the centre.
        SkillMiningManager.DROP_CENTER.remove();
        drop.func_70106_y();
        level.playerBreakBlock(player, place(4, "farmland"));
        drop = (ItemEntity) level.getAllEntities().stream().filter(e -> e instanceof ItemEntity && e.func_70089_S()).findFirst().get();
        assertTrue(drop.func_226277_ct_() > centre.func_177958_n() + 3);
    }
}

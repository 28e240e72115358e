/*
 * Checks the block-break skills by placing blocks around a point o, holding an item and calling
 * the level's playerBreakBlock. It then reads back block states, item entities and tool damage.
 * The reset before each test also posts a left-click on o from the UP face, because the area tests
 * show that the last clicked face picks the plane that gets broken. Excavation skills are turned
 * on with the local on(), and other categories are set directly. Drops can be counted only at o,
 * where chained breaks gather their items.
 */
package com.calvafen.skill.skills.mining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.calvafen.skill.TestGame;
import com.calvafen.skill.common.skills.skills.manager.OreMiningConfigManager;
import com.calvafen.skill.common.skills.skills.manager.VoidMiningConfigManager;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;


import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Block-break skills (apples from leaves, ore veins, lumberjack, area and void mining) through the stand-in's playerBreakBlock. */
class BreakSkillsTest {
    private final ServerPlayer p = TestGame.player();
    private final ServerLevel w = TestGame.level();
    /**
     * Origin for every placement, set in reset from the player's position. broken() calls
     * TestGame.reset() directly, so o keeps its value there.
     */
    private BlockPos o;

    static final Block IRON = Blocks.byId("iron_ore"), LOG = Blocks.byId("oak_log");
    static final Item PICK = net.minecraft.world.item.Items.f_42385_, AXE = net.minecraft.world.item.Items.f_42386_;

    @BeforeEach
    void reset() {
        TestGame.reset();
        // Six blocks along x keeps the 9x9 box used by broken() (x offsets -4..4) out of the
        // player's own column.
        o = new BlockPos(p.func_226277_ct_() + 6, p.func_226278_cu_(), p.func_226281_cx_());
        // Makes UP the default hit face, and broken() clicks again with its own face.
        face(Direction.UP);
    }

    void on(String id) {
        SkillManager.setSkillEnabled(p, "excavation", id, true);
    }

    void set(BlockPos pos, Block b) {
        w.func_180501_a(pos, b.func_176223_P(), 3);
    }

    Block at(BlockPos pos) {
        return w.func_180495_p(pos).func_177230_c();
    }

    ItemStack hold(Item item) {
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item));
        return p.func_184614_ca();
    }

    /**
     * Posts the same left-click event a real click fires, so the break that follows uses face d.
     */
    void face(Direction d) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(p, o, d));
    }

    /** Count of the item lying in the world; with `pos`, only at that block's centre. */
    int dropped(Item item, BlockPos pos) {
        // Dead entities are skipped and stack sizes are summed, so one entity holding 5 counts as
        // 5. The position filter floors the entity's coordinates into a BlockPos, so pos matches
        // any item inside that block cell.
        return w.getAllEntities().stream().filter(e -> !e.field_70128_L && e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == item)
                .filter(e -> pos == null || new BlockPos(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_()).equals(pos))
                .mapToInt(e -> ((ItemEntity) e).func_92059_d().func_190916_E()).sum();
    }

    /**
     * Places and breaks the same leaf block the given number of times. Apples already lying in the
     * world are subtracted, so only the ones these breaks add are returned.
     */
    int apples(int breaks) {
        int before = dropped(Items.field_151034_e, null);
        for (int i = 0; i < breaks; i++) {
            set(o, Blocks.field_196642_W);
            w.playerBreakBlock(p, o);
        }
        return dropped(Items.field_151034_e, null) - before;
    }

    @Test
    void applesFromOakLeaves() {
        // Without skills, 300 breaks give fewer than 10 apples. With farming_i on, the same count
        // must give 30 to 100, a band wide enough for the random rolls.
        assertTrue(apples(300) < 10);
        SkillManager.setSkillEnabled(p, "farming", "skill:farming_i", true);
        int n = apples(300);
        assertTrue(n >= 30 && n <= 100, "apples " + n);
    }

    @Test
    void oreVeinBreaksTouchingOresOfTheSameBlock() {
        on("skill:ore_mining");
        // Each vein block touches the one before it by a face, an edge or a corner. For example,
        // (1,2,1) is corner-diagonal to the block above o, and (-1,-1,0) is edge-diagonal below o.
        BlockPos[] vein = {o, o.func_177984_a(), o.func_177982_a(1, 2, 1), o.func_177982_a(2, 2, 1), o.func_177982_a(-1, -1, 0)};
        for (BlockPos v : vein) set(v, IRON);
        set(o.func_177982_a(0, 0, 1), Blocks.byId("coal_ore"));
        set(o.func_177982_a(4, 0, 0), IRON);
        ItemStack pick = hold(PICK);
        assertTrue(w.playerBreakBlock(p, o));
        for (BlockPos v : vein) assertEquals(Blocks.field_150350_a, at(v));
        // The coal touching o and the iron 4 blocks away must both remain, so the chain only
        // follows touching blocks of the same kind.
        assertEquals(Blocks.byId("coal_ore"), at(o.func_177982_a(0, 0, 1)));
        assertEquals(IRON, at(o.func_177982_a(4, 0, 0)));
        // All five items gather at o, and the pick takes 1 damage per block, 5 in all.
        assertEquals(5, dropped(IRON.func_199767_j(), o));
        assertEquals(5, pick.func_77952_i());
    }

    @Test
    void oreChainStopsAtCapWeakToolOrBrokenTool() {
        on("skill:ore_mining");
        // Places a row of 70 iron blocks along z from offset -10 to 59, and breaking the first one
        // starts the chain.
        for (int i = 0; i < 70; i++) set(o.func_177982_a(0, 0, i - 10), IRON);
        hold(PICK);
        w.playerBreakBlock(p, o.func_177982_a(0, 0, -10));
        // Exactly 65 blocks are cleared and the last 5 (offsets 55..59) remain, so one break
        // chains at most 65 blocks.
        assertEquals(65, dropped(IRON.func_199767_j(), null));
        for (int i = 0; i < 65; i++) assertEquals(Blocks.field_150350_a, at(o.func_177982_a(0, 0, i - 10)));
        for (int i = 65; i < 70; i++) assertEquals(IRON, at(o.func_177982_a(0, 0, i - 10)));
        // With this item held, breaking offset 55 leaves its neighbour at 56 standing, so no chain
        // starts.
        hold(net.minecraft.world.item.Items.f_42432_);
        w.playerBreakBlock(p, o.func_177982_a(0, 0, 55));
        assertEquals(IRON, at(o.func_177982_a(0, 0, 56)));
        for (int i = 0; i < 6; i++) set(o.func_177982_a(0, 3, i), IRON);
        // The pick starts at damage 248. After the break the hand is empty and only offsets 0..2
        // of the six are gone, so the chain ends when the tool breaks.
        hold(PICK).func_196085_b(248);
        w.playerBreakBlock(p, o.func_177982_a(0, 3, 0));
        assertTrue(p.func_184614_ca().func_190926_b());
        assertEquals(Blocks.field_150350_a, at(o.func_177982_a(0, 3, 2)));
        assertEquals(IRON, at(o.func_177982_a(0, 3, 3)));
    }

    @Test
    void lumberjackFellsConnectedLogs() {
        on("skill:lumberjack");
        // Builds a five-log trunk, a log corner-diagonal to its top, leaves above it and a
        // separate log 3 blocks away.
        for (int y = 0; y < 5; y++) set(o.func_177981_b(y), LOG);
        set(o.func_177982_a(1, 5, 1), LOG);
        set(o.func_177981_b(6), Blocks.field_196642_W);
        set(o.func_177982_a(3, 0, 0), LOG);
        ItemStack axe = hold(AXE);
        w.playerBreakBlock(p, o);
        for (int y = 0; y < 5; y++) assertEquals(Blocks.field_150350_a, at(o.func_177981_b(y)));
        assertEquals(Blocks.field_150350_a, at(o.func_177982_a(1, 5, 1)));
        assertEquals(Blocks.field_196642_W, at(o.func_177981_b(6)));
        assertEquals(LOG, at(o.func_177982_a(3, 0, 0)));
        // Only the six connected logs fall, their six items gather at o and the axe takes 6
        // damage.
        assertEquals(6, dropped(LOG.func_199767_j(), o));
        assertEquals(6, axe.func_77952_i());
        // With PICK held, a two-log stack loses only the broken log, so felling does not happen
        // with that item.
        hold(PICK);
        set(o, LOG);
        set(o.func_177984_a(), LOG);
        w.playerBreakBlock(p, o);
        assertEquals(LOG, at(o.func_177984_a()));
    }

    /**
     * Turns on area tier r (an id ending in r letters i), clicks face d and fills a 9x9x9 box
     * around o (y from -2 to 6). It breaks o, counts the air cells in the box and checks that the
     * same number of items lies at o.
     */
    int broken(int r, Direction d) {
        TestGame.reset();
        SkillManager.setSkillEnabled(p, "excavation", "skill:aoe_mining_" + "i".repeat(r), true);
        face(d);
        for (int x = -4; x <= 4; x++)
            for (int y = -2; y <= 6; y++)
                for (int z = -4; z <= 4; z++) set(o.func_177982_a(x, y, z), Blocks.field_150348_b);
        hold(PICK);
        w.playerBreakBlock(p, o);
        int n = 0;
        for (int x = -4; x <= 4; x++)
            for (int y = -2; y <= 6; y++)
                for (int z = -4; z <= 4; z++) if (at(o.func_177982_a(x, y, z)) == Blocks.field_150350_a) n++;
        assertEquals(n, dropped(Blocks.field_150347_e.func_199767_j(), o));
        return n;
    }

    @Test
    void areaMiningTiersBreakTheBoxOfTheHitFace() {
        // Each count is a square of side 2r+1: r=1 gives 9, r=2 gives 25 and r=3 gives 49.
        assertEquals(9, broken(1, Direction.UP));
        assertEquals(25, broken(2, Direction.DOWN));
        assertEquals(49, broken(3, Direction.UP));
        // For NORTH the square lies in x and y and reaches y+3 at (2,3,0), so it is not centred on
        // o in y. (0,0,1) is untouched because the square does not extend in z. The box's y range
        // of -2..6 leaves room for this.
        assertEquals(25, broken(2, Direction.NORTH));
        assertEquals(Blocks.field_150350_a, at(o.func_177982_a(2, 3, 0)));
        assertEquals(Blocks.field_150348_b, at(o.func_177982_a(0, 0, 1)));
        // For EAST the 3x3 lies in y and z, which the broken (0,-1,1) shows.
        assertEquals(9, broken(1, Direction.EAST));
        assertEquals(Blocks.field_150350_a, at(o.func_177982_a(0, -1, 1)));
    }

    @Test
    void areaMiningSkipsWhatItCannotBreakChainsOresAndVoidsBlacklisted() {
        // Tier i breaks a 3x3 square under the UP face. Bedrock and obsidian beside o are skipped.
        // The iron at (0,0,1) chains to (0,1,2), outside the square, giving 2 iron items at o.
        on("skill:aoe_mining_i");
        set(o, Blocks.field_150348_b);
        set(o.func_177982_a(1, 0, 0), Blocks.byId("bedrock"));
        set(o.func_177982_a(-1, 0, 0), Blocks.byId("obsidian"));
        set(o.func_177982_a(0, 0, 1), IRON);
        set(o.func_177982_a(0, 1, 2), IRON);
        set(o.func_177982_a(0, 0, -1), Blocks.field_150346_d);
        set(o.func_177982_a(1, 0, 1), Blocks.field_150347_e);
        hold(PICK);
        // Void mining is switched on before the break, so the two remaining square blocks are
        // removed with no items of their kind.
        on("skill:void_mining");
        w.playerBreakBlock(p, o);
        assertEquals(Blocks.byId("bedrock"), at(o.func_177982_a(1, 0, 0)));
        assertEquals(Blocks.byId("obsidian"), at(o.func_177982_a(-1, 0, 0)));
        assertEquals(Blocks.field_150350_a, at(o.func_177982_a(0, 1, 2)));
        assertEquals(2, dropped(IRON.func_199767_j(), o));
        assertEquals(Blocks.field_150350_a, at(o.func_177982_a(0, 0, -1)));
        assertEquals(Blocks.field_150350_a, at(o.func_177982_a(1, 0, 1)));
        assertEquals(0, dropped(Blocks.field_150346_d.func_199767_j(), null) + dropped(Blocks.field_150347_e.func_199767_j(), null));
    }

    @Test
    void voidMiningRemovesBlacklistedBlocksWithoutDrops() {
        on("skill:void_mining");
        ItemStack pick = hold(PICK);
        set(o, Blocks.field_150348_b);
        // Breaking a voided block returns false, yet the block becomes air. No entity other than
        // the player is left, the pick still takes 1 damage, and a level event is recorded at o.
        assertFalse(w.playerBreakBlock(p, o));
        assertEquals(Blocks.field_150350_a, at(o));
        assertEquals(0, w.getAllEntities().stream().filter(e -> e != p && !e.field_70128_L).count());
        assertEquals(1, pick.func_77952_i());
        assertTrue(w.getLevelEvents().stream().anyMatch(e -> e.type() == 2001 && e.pos().equals(o)));
        set(o, IRON);
        w.playerBreakBlock(p, o);
        assertEquals(1, dropped(IRON.func_199767_j(), o));
        hold(Items.field_151040_l);
        set(o, Blocks.field_150346_d);
        w.playerBreakBlock(p, o);
        assertEquals(1, dropped(Blocks.field_150346_d.func_199767_j(), o));
    }

    @Test
    void miningSkillsFollowTheListsOfThePanels() {
        on("skill:void_mining");
        on("skill:ore_mining");
        hold(PICK);
        net.minecraft.world.level.block.Block stone = (net.minecraft.world.level.block.Block) Blocks.field_150348_b;
        // Taking stone off the player's void list makes it drop one item again.
        VoidMiningConfigManager.modifyPlayerBlacklist(p, stone, false);
        set(o, stone);
        assertTrue(w.playerBreakBlock(p, o));
        assertEquals(1, dropped(Blocks.field_150347_e.func_199767_j(), o));
        set(o.func_177984_a(), stone);
        assertEquals(stone, at(o.func_177984_a()));
        // Once stone is added to the player's ore list, breaking o also removes the stone above
        // it, which stood before the list change.
        OreMiningConfigManager.addBlock(p, stone);
        set(o, stone);
        w.playerBreakBlock(p, o);
        assertEquals(Blocks.field_150350_a, at(o.func_177984_a()));
    }
}

package com.calvafen.skill;

import java.util.ArrayList;

import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.fml.ModLoader;

/**
 * The game the tests play, started once per JVM as the example starts it: the mod loaded through the loader, a server
 * with its overworld and one player, and the client joined to it. Call {@link #reset()} before a test.
 */
public final class TestGame {
    /** reset() clears blocks within this distance of the player's start (and every entity but the player). */
    public static final int CLEAR_RADIUS = 16;

    private static final ModLoader LOADER = ModLoader.load();
    private static final MinecraftServer SERVER = new MinecraftServer();
    private static final ServerLevel LEVEL = SERVER.overworld();
    private static final ServerPlayer PLAYER = new ServerPlayer(SERVER, LEVEL, "Steve");
    private static final double X, Y, Z;

    static {
        SERVER.getPlayerList().addPlayer(PLAYER);
        Minecraft.getInstance().joinWorld(LEVEL, PLAYER);
        X = PLAYER.func_226277_ct_();
        Y = PLAYER.func_226278_cu_();
        Z = PLAYER.func_226281_cx_();
    }

    private TestGame() {
    }

    public static ModLoader loader() {
        return LOADER;
    }

    public static MinecraftServer server() {
        return SERVER;
    }

    public static ServerLevel level() {
        return LEVEL;
    }

    public static ServerPlayer player() {
        return PLAYER;
    }

    public static Minecraft client() {
        return Minecraft.getInstance();
    }

    /** n game ticks: the server's, then the client's. */
    public static void tick(int n) {
        for (int i = 0; i < n; i++) {
            SERVER.tickServer();
            client().tick();
        }
    }

    /**
     * Back to the start: no entity but the player, air around its start, the player there, unhurt, fed, with an empty
     * inventory, no effects, no persistent data and no skill on; no screen open on the client.
     */
    public static void reset() {
        for (Entity e : new ArrayList<>(LEVEL.getAllEntities())) {
            if (e != PLAYER) e.func_70106_y();
        }
        BlockPos start = new BlockPos(X, Y, Z);
        for (int dx = -CLEAR_RADIUS; dx <= CLEAR_RADIUS; dx++) {
            for (int dy = -CLEAR_RADIUS; dy <= CLEAR_RADIUS; dy++) {
                for (int dz = -CLEAR_RADIUS; dz <= CLEAR_RADIUS; dz++) {
                    BlockPos pos = start.func_177982_a(dx, dy, dz);
                    if (!LEVEL.func_180495_p(pos).func_196958_f()) LEVEL.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                }
            }
        }
        PLAYER.func_70107_b(X, Y, Z);
        PLAYER.func_213317_d(Vector3d.field_186680_a);
        PLAYER.func_184602_cy();
        PlayerInventory inventory = PLAYER.field_71071_by;
        for (int i = 0; i < inventory.func_70302_i_(); i++) inventory.func_70299_a(i, ItemStack.field_190927_a);
        for (EffectInstance effect : new ArrayList<>(PLAYER.func_70651_bq())) PLAYER.func_195063_d(effect.func_188419_a());
        PLAYER.func_70606_j(PLAYER.func_110138_aP());
        PLAYER.func_71024_bL().func_75122_a(20, 1.0F);
        for (String key : new ArrayList<>(PLAYER.getPersistentData().func_150296_c())) PLAYER.getPersistentData().func_82580_o(key);
        SkillProvider.get(PLAYER).clear();
        client().func_147108_a(null);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.world.server.ServerWorld: the server world's tick (events, entities, tile entities), particles, saved data (the game is not to be had).
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerWorld extends net.minecraft.world.level.Level {
    protected final net.minecraft.world.level.storage.DimensionDataStorage dataStorage = new net.minecraft.world.level.storage.DimensionDataStorage();
    private final net.minecraft.core.BlockPos spawnPoint = new net.minecraft.core.BlockPos(0, 64, 0);

    public ServerWorld(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }

    /** Server particles: the game sends them to the clients; recorded with their count. */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recordParticle(type, x, y, z, count);
        return count;
    }

    /** getEntityByUuid. */
    public Entity func_217461_a(java.util.UUID uuid) {
        for (Entity e : shared.entities) if (e.func_110124_au().equals(uuid)) return e;
        return null;
    }

    public net.minecraft.core.BlockPos func_241135_u_() {
        return spawnPoint;
    }

    /**
     * One tick: LevelTickEvent START (it extends WorldTickEvent), time, every entity not removed (its tick, then the
     * blocks its box touches), removed entities dropped, ticking tile entities, LevelTickEvent END.
     */
    public void func_72835_b(BooleanSupplier haveTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this, haveTime));
        shared.gameTime++;
        shared.dayTime++;
        for (Entity e : new ArrayList<>(shared.entities)) {
            if (e.field_70128_L) continue;
            e.func_70071_h_();
            if (!e.field_70128_L) touchBlocks(e);
        }
        shared.entities.removeIf(e -> e.field_70128_L);
        for (TileEntity te : new ArrayList<>(shared.tiles.values()))
            if (te instanceof ITickableTileEntity tickable && !te.func_145837_r()) tickable.func_73660_a();
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this, haveTime));
    }
}

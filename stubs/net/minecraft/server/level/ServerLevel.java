// Stand-in for Minecraft 1.20's net.minecraft.server.level.ServerLevel: the 1.20 names of ServerWorld's members (the game is not to be had).
package net.minecraft.server.level;

import net.minecraft.particles.IParticleData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends net.minecraft.world.server.ServerWorld {
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }

    public <T extends IParticleData> int m_8767_(T type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return func_195598_a(type, x, y, z, count, dx, dy, dz, speed);
    }

    public net.minecraft.world.level.storage.DimensionDataStorage m_8895_() {
        return dataStorage;
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.player.ServerPlayerEntity: the server's player, with its server, world and respawn point (the game is not to be had).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public abstract class ServerPlayerEntity extends net.minecraft.world.entity.player.Player {
    public final MinecraftServer field_71133_b;
    private final RegistryKey<World> respawnDimension = World.field_234918_g_;
    private final net.minecraft.core.BlockPos respawnPosition = null;

    /** The game's constructor without its interaction manager (blocks are broken through the world here). */
    protected ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, new net.minecraft.core.BlockPos(0, 0, 0), 0.0F, profile);
        this.field_71133_b = server;
    }

    public ServerLevel func_71121_q() { return (ServerLevel) field_70170_p; } // getServerWorld
    public net.minecraft.core.BlockPos func_241140_K_() { return respawnPosition; } // getRespawnPosition (null: the world's spawn)
    public RegistryKey<World> func_241141_L_() { return respawnDimension; } // getRespawnDimension
}

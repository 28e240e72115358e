// Stand-in for Minecraft 1.16's net.minecraft.entity.passive.WaterMobEntity: a mob of the water (the game is not to be had).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class WaterMobEntity extends net.minecraft.world.entity.PathfinderMob {
    public WaterMobEntity(EntityType<?> type, World world) { super(type, world); }
}

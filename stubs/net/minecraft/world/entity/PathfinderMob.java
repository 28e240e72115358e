// Stand-in for Minecraft 1.20's net.minecraft.world.entity.PathfinderMob: the 1.20 name of a walking mob (the game is not to be had).
package net.minecraft.world.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class PathfinderMob extends net.minecraft.entity.CreatureEntity {
    protected PathfinderMob(EntityType<?> type, World world) { super(type, world); }
}

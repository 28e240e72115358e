// Stand-in for Minecraft 1.16's net.minecraft.entity.CreatureEntity: a mob that walks (the game is not to be had).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class CreatureEntity extends net.minecraft.world.entity.Mob {
    protected CreatureEntity(EntityType<?> type, World world) { super(type, world); }
}

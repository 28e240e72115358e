// Stand-in for Minecraft 1.16's net.minecraft.entity.merchant.villager.AbstractVillagerEntity: villagers and traders (the game is not to be had).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class AbstractVillagerEntity extends net.minecraft.world.entity.PathfinderMob {
    public AbstractVillagerEntity(EntityType<?> type, World world) { super(type, world); }
}

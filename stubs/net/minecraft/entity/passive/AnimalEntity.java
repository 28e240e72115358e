// Stand-in for Minecraft 1.16's net.minecraft.entity.passive.AnimalEntity: a breedable animal, worth 1-3 XP (the game is not to be had).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class AnimalEntity extends net.minecraft.world.entity.PathfinderMob {
    public AnimalEntity(EntityType<?> type, World world) { super(type, world); }
    @Override protected int func_70693_a(PlayerEntity player) { return 1 + field_70146_Z.nextInt(3); }
}

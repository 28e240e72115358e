// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ExperienceOrb: the 1.20 names of an XP orb (the game is not to be had).
package net.minecraft.world.entity;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ExperienceOrb extends net.minecraft.entity.item.ExperienceOrbEntity {
    public ExperienceOrb(EntityType<?> type, World world) { super(type, world); }
    public ExperienceOrb(World world, double x, double y, double z, int value) { super(world, x, y, z, value); }
}

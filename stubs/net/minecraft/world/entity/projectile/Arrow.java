// Stand-in for Minecraft 1.20's net.minecraft.world.entity.projectile.Arrow: the plain arrow (the game is not to be had).
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class Arrow extends AbstractArrow {
    public Arrow(EntityType<?> type, World world) { super(type, world); }
    public Arrow(World world, double x, double y, double z) { super(EntityType.field_200790_d, x, y, z, world); }
    public Arrow(World world, LivingEntity shooter) { super(EntityType.field_200790_d, shooter, world); }
}

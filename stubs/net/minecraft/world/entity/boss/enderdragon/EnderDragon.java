// Stand-in for Minecraft 1.20's net.minecraft.world.entity.boss.enderdragon.EnderDragon: the 1.20 name of the dragon (the game is not to be had).
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EnderDragon extends net.minecraft.entity.boss.dragon.EnderDragonEntity {
    public EnderDragon(EntityType<?> type, World world) { super(type, world); }
}

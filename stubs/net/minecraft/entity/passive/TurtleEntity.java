// Stand-in for Minecraft 1.16's net.minecraft.entity.passive.TurtleEntity: a turtle (the game is not to be had).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class TurtleEntity extends AnimalEntity {
    public TurtleEntity(EntityType<?> type, World world) { super(type, world); }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.level.Explosion, the 1.20 twin of world.Explosion; explosions are made of this class (the game is not to be had).
package net.minecraft.world.level;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class Explosion extends net.minecraft.world.Explosion {
    public Explosion(World world, Entity exploder, double x, double y, double z, float size, Mode mode) {
        super(world, exploder, x, y, z, size, mode);
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.entity.monster.Enemy: the 1.20 name of the hostile-mob mark (the game is not to be had).
package net.minecraft.world.entity.monster;

public interface Enemy extends net.minecraft.entity.monster.IMob {
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.monster.IMob: marks hostile mobs (the game is not to be had).
package net.minecraft.entity.monster;

public interface IMob {
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.player.PlayerAbilities: creative mode, flight and the like (the game is not to be had).
package net.minecraft.entity.player;

public class PlayerAbilities {
    /** disableDamage */
    public boolean field_75102_a;
    /** isCreativeMode */
    public boolean field_75098_d;
}

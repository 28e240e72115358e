// Stand-in for Minecraft 1.20's net.minecraft.world.entity.player.Inventory: the 1.20 names of a player's inventory (the game is not to be had).
package net.minecraft.world.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.item.ItemStack;

public class Inventory extends PlayerInventory {
    public Inventory(PlayerEntity player) { super(player); }
    public boolean m_36054_(ItemStack stack) { return func_70441_a(stack); } // add
}

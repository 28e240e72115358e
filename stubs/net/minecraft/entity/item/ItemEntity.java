// Stand-in for Minecraft 1.16's net.minecraft.entity.item.ItemEntity: the 1.16 name of a dropped stack (the game is not to be had).
// Flipped pair: this 1.16 class extends the 1.20 one (which holds the state), so LivingDropsEvent.getDrops() serves both name sets.
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends net.minecraft.world.entity.item.ItemEntity {
    public ItemEntity(EntityType<?> type, World world) { super(type, world); }
    public ItemEntity(World world, double x, double y, double z) { super(world, x, y, z); }
    public ItemEntity(World world, double x, double y, double z, ItemStack stack) { super(world, x, y, z, stack); }
}

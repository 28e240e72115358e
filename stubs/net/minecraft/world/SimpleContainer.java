// Stand-in for Minecraft 1.20's net.minecraft.world.SimpleContainer: the 1.16 Inventory under its 1.20 name (the game is not to be had).
package net.minecraft.world;

public class SimpleContainer extends net.minecraft.inventory.Inventory {
    public SimpleContainer(net.minecraft.item.ItemStack... stacks) {
        super(stacks);
    }
}

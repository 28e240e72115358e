// Stand-in for Minecraft 1.16's net.minecraft.inventory.IInventory: a numbered set of item slots (the game is not to be had).
package net.minecraft.inventory;

public interface IInventory {
    /** getSizeInventory */
    int func_70302_i_();

    /** getStackInSlot */
    net.minecraft.world.item.ItemStack func_70301_a(int index);

    /** setInventorySlotContents */
    void func_70299_a(int index, net.minecraft.item.ItemStack stack);
}

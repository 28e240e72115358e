// Stand-in for Minecraft 1.16's net.minecraft.inventory.Inventory: a plain fixed-size container of stacks (the game is not to be had).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory {
    private final ItemStack[] slots;

    public Inventory(ItemStack... stacks) {
        this.slots = stacks.clone();
    }

    @Override
    public int func_70302_i_() {
        return slots.length;
    }

    @Override
    public net.minecraft.world.item.ItemStack func_70301_a(int index) {
        if (index < 0 || index >= slots.length || slots[index] == null) return net.minecraft.world.item.ItemStack.f_41583_;
        return net.minecraft.world.item.ItemStack.asNew(slots[index]);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < slots.length) slots[index] = stack;
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.item.crafting.FurnaceRecipe: one input item smelts into a result, with experience (the game is not to be had).
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraftforge.registries.ForgeRegistries;

public class FurnaceRecipe {
    private final String input;
    private final String result;
    private final float experience;

    /** input and result are item ids; a block id without an item yet resolves to the block's item. */
    protected FurnaceRecipe(String input, String result, float experience) {
        this.input = input;
        this.result = result;
        this.experience = experience;
    }

    /** matches: the first slot holds the input item. */
    public boolean func_77569_a(IInventory inv, net.minecraft.world.World world) {
        if (inv.func_70302_i_() < 1) return false;
        net.minecraft.world.item.ItemStack stack = inv.func_70301_a(0);
        return !stack.func_190926_b() && input.equals(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.func_77973_b())));
    }

    /** getRecipeOutput (callers copy it before changing it) */
    public net.minecraft.world.item.ItemStack func_77571_b() {
        net.minecraft.resources.ResourceLocation id = new net.minecraft.resources.ResourceLocation(result);
        net.minecraft.world.item.Item item = ForgeRegistries.ITEMS.getValue(id);
        // The item registry answers air for unknown ids; a block's item is made on demand.
        if ((item == null || item == net.minecraft.item.Items.field_190931_a) && ForgeRegistries.BLOCKS.containsKey(id)) {
            item = net.minecraft.item.Item.func_150898_a(ForgeRegistries.BLOCKS.getValue(id));
        }
        return item == null ? net.minecraft.world.item.ItemStack.f_41583_ : new net.minecraft.world.item.ItemStack(item);
    }

    /** getExperience */
    public float func_222138_b() {
        return experience;
    }
}

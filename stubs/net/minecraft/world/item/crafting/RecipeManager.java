// Stand-in for Minecraft 1.20's net.minecraft.world.item.crafting.RecipeManager: 1.20 names over the 1.16 RecipeManager's table (the game is not to be had).
package net.minecraft.world.item.crafting;

import java.util.Optional;

public class RecipeManager extends net.minecraft.item.crafting.RecipeManager {
    /** getRecipeFor */
    public <T> Optional<T> m_44015_(net.minecraft.item.crafting.IRecipeType<T> type, net.minecraft.inventory.IInventory inv, net.minecraft.world.World world) {
        return func_215371_a(type, inv, world);
    }
}

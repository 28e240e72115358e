// Stand-in for Minecraft 1.20's net.minecraft.world.item.crafting.SmeltingRecipe: the 1.16 FurnaceRecipe under its 1.20 name (the game is not to be had).
package net.minecraft.world.item.crafting;

public class SmeltingRecipe extends net.minecraft.item.crafting.FurnaceRecipe {
    public SmeltingRecipe(String input, String result, float experience) {
        super(input, result, experience);
    }

    /** getResultItem */
    public net.minecraft.world.item.ItemStack m_8043_(net.minecraft.core.RegistryAccess access) {
        return func_77571_b();
    }
}

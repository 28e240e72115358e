// Stand-in for Minecraft 1.20's net.minecraft.world.item.crafting.RecipeType: the 1.16 IRecipeType under its 1.20 name (the game is not to be had).
package net.minecraft.world.item.crafting;

public interface RecipeType<T> extends net.minecraft.item.crafting.IRecipeType<T> {
    /** SMELTING */
    RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<SmeltingRecipe>() {
        @Override
        public String toString() {
            return "smelting";
        }
    };
}

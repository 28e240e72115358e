// Stand-in for Minecraft 1.16's net.minecraft.item.crafting.IRecipeType: a kind of recipe (smelting is the one the mod asks for) (the game is not to be had).
package net.minecraft.item.crafting;

public interface IRecipeType<T> {
    /** SMELTING: the same object as RecipeType.f_44108_. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    IRecipeType<FurnaceRecipe> field_222150_b = (IRecipeType) net.minecraft.world.item.crafting.RecipeType.f_44108_;
}

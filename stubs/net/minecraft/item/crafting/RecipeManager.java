// Stand-in for Minecraft 1.16's net.minecraft.item.crafting.RecipeManager: a plain table of vanilla smelting recipes, looked up by type and container (the game is not to be had).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.item.crafting.SmeltingRecipe;

public class RecipeManager {
    private final List<SmeltingRecipe> smelting = new ArrayList<>();

    public RecipeManager() {
        smelting.add(new SmeltingRecipe("minecraft:iron_ore", "minecraft:iron_ingot", 0.7F));
        smelting.add(new SmeltingRecipe("minecraft:gold_ore", "minecraft:gold_ingot", 1.0F));
        smelting.add(new SmeltingRecipe("minecraft:nether_gold_ore", "minecraft:gold_ingot", 1.0F));
        smelting.add(new SmeltingRecipe("minecraft:ancient_debris", "minecraft:netherite_scrap", 2.0F));
        smelting.add(new SmeltingRecipe("minecraft:cobblestone", "minecraft:stone", 0.1F));
        smelting.add(new SmeltingRecipe("minecraft:sand", "minecraft:glass", 0.1F));
        smelting.add(new SmeltingRecipe("minecraft:potato", "minecraft:baked_potato", 0.35F));
    }

    /** getRecipe: the first recipe of the type that matches the container. */
    @SuppressWarnings("unchecked")
    public <T> Optional<T> func_215371_a(IRecipeType<T> type, IInventory inv, net.minecraft.world.World world) {
        if ((Object) type != IRecipeType.field_222150_b) return Optional.empty();
        for (SmeltingRecipe r : smelting) {
            if (r.func_77569_a(inv, world)) return Optional.of((T) r);
        }
        return Optional.empty();
    }
}

// Stand-in for Forge's net.minecraftforge.common.brewing.BrewingRecipeRegistry: a plain table of vanilla brews (water + nether wart -> awkward, awkward + ingredient -> potion) (Forge is not to be had).
package net.minecraftforge.common.brewing;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionUtils;
import net.minecraftforge.registries.ForgeRegistries;

public class BrewingRecipeRegistry {
    /** "input potion id|ingredient item id" -> output potion id */
    private static final Map<String, String> BREWS = new HashMap<>();

    static {
        BREWS.put("minecraft:water|minecraft:nether_wart", "minecraft:awkward");
        BREWS.put("minecraft:awkward|minecraft:golden_carrot", "minecraft:night_vision");
        BREWS.put("minecraft:awkward|minecraft:glistering_melon_slice", "minecraft:healing");
    }

    /** hasOutput: whether brewing the ingredient into the input potion gives something. */
    public static boolean hasOutput(ItemStack input, ItemStack ingredient) {
        return !getOutput(input, ingredient).func_190926_b();
    }

    /** getOutput: the brewed potion stack, EMPTY if there is no such brew. */
    public static net.minecraft.world.item.ItemStack getOutput(ItemStack input, ItemStack ingredient) {
        if (input.func_190926_b() || ingredient.func_190926_b() || input.func_190916_E() != 1
                || input.func_77973_b() != net.minecraft.item.Items.field_151068_bn) return net.minecraft.world.item.ItemStack.f_41583_;
        String key = PotionUtils.func_185191_c(input).getRegistryName() + "|" + ForgeRegistries.ITEMS.getKey(ingredient.func_77973_b());
        String out = BREWS.get(key);
        if (out == null) return net.minecraft.world.item.ItemStack.f_41583_;
        Potion potion = ForgeRegistries.POTION_TYPES.getValue(new net.minecraft.resources.ResourceLocation(out));
        if (potion == null) return net.minecraft.world.item.ItemStack.f_41583_;
        return PotionUtils.func_185188_a(new net.minecraft.world.item.ItemStack(input.func_77973_b()), potion);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.potion.Potions: the potion types the mod and the brewing table use, registered in ForgeRegistries.POTION_TYPES under their real ids (the game is not to be had).
package net.minecraft.potion;

import net.minecraftforge.registries.ForgeRegistries;

public class Potions {
    /** EMPTY */
    public static final Potion field_185229_a = register("empty", new Potion());
    /** WATER */
    public static final Potion field_185230_b = register("water", new Potion());

    static {
        // Not named by the mod; BrewingRecipeRegistry brews them.
        register("awkward", new Potion());
        register("night_vision", new Potion(new EffectInstance(Effects.field_76439_r, 3600, 0)));
        register("healing", new Potion(new EffectInstance(
                ForgeRegistries.MOB_EFFECTS.getValue(new net.minecraft.resources.ResourceLocation("minecraft", "instant_health")), 1, 0)));
    }

    protected static Potion register(String id, Potion potion) {
        ForgeRegistries.POTION_TYPES.register(new net.minecraft.resources.ResourceLocation("minecraft", id), potion);
        return potion;
    }
}

/*
 * Declares the mod's item register under namespace "skill": seven GoldenFood entries and one
 * GoldenBowFood soup, each given a nutrition and saturation modifier, plus two plain uncommon
 * ingredients. Entries are built lazily when Forge runs item registration, which needs ITEMS
 * attached to the mod event bus.
 */
package com.calvafen.skill.common.init;

import com.calvafen.skill.common.items.GoldenBowFood;
import com.calvafen.skill.common.items.GoldenFood;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "skill");

    public static final RegistryObject<Item> GOLDEN_POTATO =
            ITEMS.register("golden_potato", () -> new GoldenFood(4, 1.0F));
    public static final RegistryObject<Item> GOLDEN_BEETROOT =
            ITEMS.register("golden_beetroot", () -> new GoldenFood(4, 1.0F));
    /**
     * Under vanilla food rules, saturation is nutrition times modifier times two, so 20 and 1.2
     * give 48, against 8 for the 4 and 1.0 entries above.
     */
    public static final RegistryObject<Item> GOLDEN_BREAD =
            ITEMS.register("golden_bread", () -> new GoldenFood(20, 1.2F));

    public static final RegistryObject<Item> BAKED_GOLDEN_POTATO =
            ITEMS.register("baked_golden_potato", () -> new GoldenFood(20, 1.2F));

    public static final RegistryObject<Item> GOLDEN_BEETROOT_SOUP =
            ITEMS.register("golden_beetroot_soup", () -> new GoldenBowFood(20, 1.2F));

    public static final RegistryObject<Item> GOLDEN_COOKIE =
            ITEMS.register("golden_cookie", () -> new GoldenFood(8, 0.6F));
    /**
     * The cookie variants differ only in numbers: _w halves the modifier to 0.3, and _c halves the
     * nutrition to 4.
     */
    public static final RegistryObject<Item> GOLDEN_COOKIE_W =
            ITEMS.register("golden_cookie_w", () -> new GoldenFood(8, 0.3F));
    public static final RegistryObject<Item> GOLDEN_COOKIE_C =
            ITEMS.register("golden_cookie_c", () -> new GoldenFood(4, 0.6F));


    /**
     * These are not food; only rarity is set, so every other item property keeps its default.
     */
    public static final RegistryObject<Item> GOLDEN_WHEAT =
            ITEMS.register("golden_wheat", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> GOLDEN_COCOA_BEANS =
            ITEMS.register("golden_cocoa_beans", () -> new Item(new Item.Properties().m_41497_(Rarity.UNCOMMON)));

}

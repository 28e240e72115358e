// Stand-in for Minecraft 1.16's net.minecraft.item.Items: the vanilla items the mod names, each registered in ForgeRegistries.ITEMS under its real id (the game is not to be had).
package net.minecraft.item;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item.Properties;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final net.minecraft.world.item.Item field_190931_a = plain("air", new Properties());
    public static final net.minecraft.world.item.Item field_151034_e = plain("apple", food(4, 0.3F));
    public static final net.minecraft.world.item.Item field_151010_B = register("golden_sword", new SwordItem(ItemTier.GOLD, 3, -2.4F, new Properties()));
    public static final net.minecraft.world.item.Item field_151040_l = register("iron_sword", new SwordItem(ItemTier.IRON, 3, -2.4F, new Properties()));
    public static final net.minecraft.world.item.Item field_151048_u = register("diamond_sword", new SwordItem(ItemTier.DIAMOND, 3, -2.4F, new Properties()));
    public static final net.minecraft.world.item.Item field_234754_kI_ = register("netherite_sword", new SwordItem(ItemTier.NETHERITE, 3, -2.4F, new Properties()));
    /**
     * Several items here (experience bottle, potion, glass bottle, arrow, book, enchanted book,
     * the skulls and heads, dragon egg) are plain Items in this stub, while the game gives them
     * their own item classes, block items for the heads and egg, so they lack those classes' use
     * and placing behaviour; no item here gets a creative tab either, unlike the game.
     */
    public static final net.minecraft.world.item.Item field_151062_by = plain("experience_bottle", new Properties().m_41497_(Rarity.UNCOMMON));
    public static final net.minecraft.world.item.Item field_151068_bn = plain("potion", new Properties().m_41487_(1));
    public static final net.minecraft.world.item.Item field_151069_bo = plain("glass_bottle", new Properties());
    public static final net.minecraft.world.item.Item field_151032_g = plain("arrow", new Properties());
    public static final net.minecraft.world.item.Item field_151122_aG = plain("book", new Properties());
    public static final net.minecraft.world.item.Item field_151134_bR = plain("enchanted_book", new Properties().m_41487_(1).m_41497_(Rarity.UNCOMMON));
    public static final net.minecraft.world.item.Item field_196182_dv = plain("skeleton_skull", new Properties().m_41497_(Rarity.UNCOMMON));
    public static final net.minecraft.world.item.Item field_196183_dw = plain("wither_skeleton_skull", new Properties().m_41497_(Rarity.UNCOMMON));
    public static final net.minecraft.world.item.Item field_196184_dx = plain("player_head", new Properties().m_41497_(Rarity.UNCOMMON));
    public static final net.minecraft.world.item.Item field_196185_dy = plain("zombie_head", new Properties().m_41497_(Rarity.UNCOMMON));
    public static final net.minecraft.world.item.Item field_196186_dz = plain("creeper_head", new Properties().m_41497_(Rarity.UNCOMMON));
    public static final net.minecraft.world.item.Item field_203183_eM = plain("scute", new Properties());
    public static final net.minecraft.world.item.Item field_221832_dz = plain("dragon_egg", new Properties().m_41497_(Rarity.EPIC));

    static {
        // Not named by the mod; bowl foods, smelting and shields need them.
        plain("bowl", new Properties());
        plain("baked_potato", food(5, 0.6F));
        plain("iron_ingot", new Properties());
        plain("gold_ingot", new Properties());
        plain("netherite_scrap", new Properties());
        register("shield", new net.minecraft.world.item.ShieldItem(new Properties().m_41503_(336)));
    }

    protected static Properties food(int nutrition, float saturation) {
        return new Properties().m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38767_());
    }

    protected static net.minecraft.world.item.Item plain(String id, Properties properties) {
        return register(id, new net.minecraft.world.item.Item(properties));
    }

    protected static net.minecraft.world.item.Item register(String id, net.minecraft.world.item.Item item) {
        ForgeRegistries.ITEMS.register(new net.minecraft.resources.ResourceLocation("minecraft", id), item);
        return item;
    }
}

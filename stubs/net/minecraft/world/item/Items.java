// Stand-in for Minecraft 1.20's net.minecraft.world.item.Items: the 1.20 names of vanilla items (same objects as the 1.16 Items), each registered under its real id (the game is not to be had).
package net.minecraft.world.item;

import net.minecraft.item.ItemTier;
import net.minecraft.item.PickaxeItem;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item.Properties;

public class Items extends net.minecraft.item.Items {
    /** GOLDEN_PICKAXE */
    public static final Item f_42432_ = register("golden_pickaxe", new PickaxeItem(ItemTier.GOLD, 1, -2.8F, new Properties()));
    /** IRON_PICKAXE */
    public static final Item f_42385_ = register("iron_pickaxe", new PickaxeItem(ItemTier.IRON, 1, -2.8F, new Properties()));
    /** IRON_AXE */
    public static final Item f_42386_ = register("iron_axe", new net.minecraft.item.AxeItem(ItemTier.IRON, 6.0F, -3.1F, new Properties()));
    /** BOW */
    public static final Item f_42411_ = register("bow", new BowItem(new Properties().m_41503_(384)));
    /** POISONOUS_POTATO */
    public static final Item f_42675_ = plain("poisonous_potato", food(2, 0.3F));
    /** COOKED_BEEF */
    public static final Item f_42580_ = plain("cooked_beef", food(8, 0.8F));
    /** COOKED_PORKCHOP */
    public static final Item f_42486_ = plain("cooked_porkchop", food(8, 0.8F));
    /** COOKED_CHICKEN */
    public static final Item f_42582_ = plain("cooked_chicken", food(6, 0.6F));
    /** COOKED_RABBIT */
    public static final Item f_42698_ = plain("cooked_rabbit", food(5, 0.6F));
    /** COOKED_MUTTON */
    public static final Item f_42659_ = plain("cooked_mutton", food(6, 0.8F));
    /** HONEY_BOTTLE */
    public static final Item f_42787_ = plain("honey_bottle", food(6, 0.1F).m_41487_(16));
    /** SUSPICIOUS_STEW */
    public static final Item f_42718_ = register("suspicious_stew", new BowlFoodItem(
            new Properties().m_41487_(1).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.6F).m_38765_().m_38767_())));

    static {
        // Not named by the mod in the build; crops, smelting and brewing give them out.
        for (String id : new String[] {"wheat", "cocoa_beans", "glistering_melon_slice", "nether_wart", "pumpkin", "sugar_cane", "wheat_seeds", "beetroot_seeds"}) {
            plain(id, new Properties());
        }
        plain("carrot", food(3, 0.6F));
        plain("potato", food(1, 0.3F));
        plain("golden_carrot", food(6, 1.2F));
        plain("beetroot", food(1, 0.6F));
        plain("melon_slice", food(2, 0.3F));
        // Ore drops (the plain loot table names them).
        for (String id : new String[] {"coal", "diamond", "emerald", "quartz", "lapis_lazuli", "redstone", "gold_nugget"}) {
            plain(id, new Properties());
        }
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.item.Item: Item.Properties and the 1.20-named hooks over the 1.16 Item's state (the game is not to be had).
package net.minecraft.world.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.Level;

public class Item extends net.minecraft.item.Item {

    public Item(Properties properties) {
        super(properties);
    }

    /** builtInRegistryHolder: the item's registry entry (1.20's Holder.Reference, reduced to its key). */
    public Reference m_204114_() {
        return new Reference(this);
    }

    /** isEdible */
    public boolean m_41472_() {
        return func_219971_r();
    }

    /** getDescriptionId */
    public String m_5524_() {
        return func_77658_a();
    }

    /** appendHoverText: plain items add nothing. */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    /** finishUsingItem (1.20 hook); the base logic is the 1.16 onItemUseFinish. */
    public ItemStack m_5922_(ItemStack stack, Level level, net.minecraft.world.entity.LivingEntity entity) {
        return super.func_77654_b(stack, level, entity);
    }

    @Override
    public ItemStack func_77654_b(net.minecraft.item.ItemStack stack, net.minecraft.world.World world, net.minecraft.entity.LivingEntity entity) {
        return m_5922_(ItemStack.asNew(stack), (Level) world, (net.minecraft.world.entity.LivingEntity) entity);
    }

    /** What m_204114_ gives: the entry's key in the item registry. */
    public static final class Reference {
        private static final net.minecraft.resources.ResourceKey<net.minecraft.core.Registry<Item>> ITEM_REGISTRY =
                net.minecraft.resources.ResourceKey.m_135788_(new net.minecraft.resources.ResourceLocation("item"));
        private final Item item;

        Reference(Item item) {
            this.item = item;
        }

        /** key */
        public net.minecraft.resources.ResourceKey<Item> m_205785_() {
            return net.minecraft.resources.ResourceKey.m_135785_(ITEM_REGISTRY, item.getRegistryName());
        }
    }

    public static class Properties {
        public int maxStackSize = 64;
        public int maxDamage;
        public FoodProperties food;
        public Rarity rarity = Rarity.COMMON;
        public Item craftingRemainingItem;

        /** stacksTo */
        public Properties m_41487_(int size) {
            this.maxStackSize = size;
            return this;
        }

        /** durability: damageable items do not stack. */
        public Properties m_41503_(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }

        /** rarity */
        public Properties m_41497_(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }

        /** food */
        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}

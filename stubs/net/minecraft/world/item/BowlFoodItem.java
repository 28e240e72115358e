// Stand-in for Minecraft 1.20's net.minecraft.world.item.BowlFoodItem: a food that leaves an empty bowl once eaten (the game is not to be had).
package net.minecraft.world.item;

import net.minecraft.world.level.Level;

public class BowlFoodItem extends net.minecraft.world.item.Item {
    public BowlFoodItem(Item.Properties properties) {
        super(properties);
    }

    /** finishUsingItem: eaten as food, then the hand holds a bowl (creative players keep what is left). */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, net.minecraft.world.entity.LivingEntity entity) {
        ItemStack left = super.m_5922_(stack, level, entity);
        if (entity instanceof net.minecraft.entity.player.PlayerEntity
                && ((net.minecraft.entity.player.PlayerEntity) entity).field_71075_bZ.field_75098_d) return left;
        return new ItemStack(net.minecraftforge.registries.ForgeRegistries.ITEMS.getValue(new net.minecraft.resources.ResourceLocation("minecraft:bowl")));
    }
}

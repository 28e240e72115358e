// Stand-in for Minecraft 1.20's net.minecraft.world.item.BowItem: the bow item (durability 384) (the game is not to be had).
package net.minecraft.world.item;

public class BowItem extends net.minecraft.world.item.ProjectileWeaponItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }
}

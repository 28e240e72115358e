// Stand-in for Minecraft 1.20's net.minecraft.world.item.ShieldItem: the shield item (durability 336) (the game is not to be had).
package net.minecraft.world.item;

public class ShieldItem extends net.minecraft.world.item.Item {
    public ShieldItem(Item.Properties properties) {
        super(properties);
    }
}

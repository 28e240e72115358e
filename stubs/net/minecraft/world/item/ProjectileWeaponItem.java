// Stand-in for Minecraft 1.20's net.minecraft.world.item.ProjectileWeaponItem: base of bows (the game is not to be had).
package net.minecraft.world.item;

public class ProjectileWeaponItem extends net.minecraft.world.item.Item {
    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }
}

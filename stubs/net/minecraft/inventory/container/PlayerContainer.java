// Stand-in for Minecraft 1.16's net.minecraft.inventory.container.PlayerContainer: the player's own inventory container and the block atlas location renderers bind (the game is not to be had).
package net.minecraft.inventory.container;

public class PlayerContainer extends Container {
    /** LOCATION_BLOCKS_TEXTURE */
    public static final net.minecraft.resources.ResourceLocation field_226615_c_ = new net.minecraft.resources.ResourceLocation("textures/atlas/blocks.png");

    public PlayerContainer(net.minecraft.entity.player.PlayerInventory inventory, boolean localWorld, net.minecraft.entity.player.PlayerEntity owner) {
        // the player's slots live in its PlayerInventory; nothing else to keep
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.item.BlockItem: the item form of a block, entered in the block->item table (the game is not to be had).
package net.minecraft.item;

public class BlockItem extends net.minecraft.world.item.Item {
    public BlockItem(net.minecraft.block.Block block, net.minecraft.world.item.Item.Properties properties) {
        super(properties);
        Item.BY_BLOCK.put(block, this);
    }
}

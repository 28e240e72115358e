// Stand-in for Minecraft 1.16's net.minecraft.loot.LootParameters: the loot context keys the block drops use (the game is not to be had).
package net.minecraft.loot;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootParameters {
    public static final LootParameter<Entity> field_216281_a = new LootContextParam<>("this_entity");
    public static final LootParameter<Vector3d> field_237457_g_ = new LootContextParam<>("origin");
    public static final LootParameter<net.minecraft.block.BlockState> field_216287_g = new LootContextParam<>("block_state");
    public static final LootParameter<TileEntity> field_216288_h = new LootContextParam<>("block_entity");
    public static final LootParameter<ItemStack> field_216289_i = new LootContextParam<>("tool");
}

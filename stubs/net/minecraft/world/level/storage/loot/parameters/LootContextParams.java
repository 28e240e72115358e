// Stand-in for Minecraft 1.20's net.minecraft.world.level.storage.loot.parameters.LootContextParams: the 1.20 names of the same loot keys (the game is not to be had).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class LootContextParams extends net.minecraft.loot.LootParameters {
    public static final LootContextParam<Entity> f_81455_ = same(field_216281_a);
    public static final LootContextParam<Vec3> f_81460_ = same(field_237457_g_);
    public static final LootContextParam<BlockState> f_81461_ = same(field_216287_g);
    public static final LootContextParam<ItemStack> f_81463_ = same(field_216289_i);

    @SuppressWarnings("unchecked")
    private static <T> LootContextParam<T> same(net.minecraft.loot.LootParameter<?> param) {
        return (LootContextParam<T>) param;
    }
}

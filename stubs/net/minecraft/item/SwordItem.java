// Stand-in for Minecraft 1.16's net.minecraft.item.SwordItem: a tiered weapon with durability and a main-hand damage bonus (the game is not to be had).
package net.minecraft.item;

public class SwordItem extends net.minecraft.world.item.Item {
    public SwordItem(ItemTier tier, int attackDamage, float attackSpeed, net.minecraft.world.item.Item.Properties properties) {
        super(properties.m_41503_(tier.func_200926_a()));
        this.attackDamageBonus = attackDamage + tier.func_200929_c();
    }

    /** onBlockDestroyed: a sword loses two points per block, as in the game. */
    @Override
    public boolean func_179218_a(ItemStack stack, net.minecraft.world.World world, net.minecraft.block.BlockState state,
                                 net.minecraft.util.math.BlockPos pos, net.minecraft.entity.LivingEntity entity) {
        stack.func_222118_a(2, entity, e -> { });
        return true;
    }
}

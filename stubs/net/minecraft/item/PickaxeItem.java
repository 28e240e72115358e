// Stand-in for Minecraft 1.16's net.minecraft.item.PickaxeItem: a tiered digging tool whose harvest level decides what it harvests (the game is not to be had).
package net.minecraft.item;

public class PickaxeItem extends net.minecraft.world.item.Item {
    private final ItemTier tier;

    public PickaxeItem(ItemTier tier, int attackDamage, float attackSpeed, net.minecraft.world.item.Item.Properties properties) {
        super(properties.m_41503_(tier.func_200926_a()));
        this.tier = tier;
        this.attackDamageBonus = attackDamage + tier.func_200929_c();
        net.minecraft.tags.ItemTags.f_271360_.add(this);
    }

    /** canHarvestBlock: the block's required level (from its needs_*_tool tags) is at most this tier's. */
    @Override
    public boolean func_150897_b(net.minecraft.block.BlockState state) {
        return requiredHarvestLevel(state) <= tier.func_200925_d();
    }

    static int requiredHarvestLevel(net.minecraft.block.BlockState state) {
        net.minecraft.world.level.block.state.BlockState s = (net.minecraft.world.level.block.state.BlockState) state;
        if (s.m_204336_(net.minecraftforge.common.Tags.Blocks.NEEDS_NETHERITE_TOOL)) return 4;
        if (s.m_204336_(net.minecraft.tags.BlockTags.f_144284_)) return 3;
        if (s.m_204336_(net.minecraft.tags.BlockTags.f_144285_)) return 2;
        if (s.m_204336_(net.minecraft.tags.BlockTags.f_144286_)) return 1;
        return 0;
    }
}

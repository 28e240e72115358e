// Stand-in for Minecraft 1.16's net.minecraft.item.AxeItem: a tiered axe with durability and a main-hand damage bonus (the game is not to be had).
package net.minecraft.item;

public class AxeItem extends net.minecraft.world.item.Item {
    public AxeItem(ItemTier tier, float attackDamage, float attackSpeed, net.minecraft.world.item.Item.Properties properties) {
        super(properties.m_41503_(tier.func_200926_a()));
        this.attackDamageBonus = attackDamage + tier.func_200929_c();
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.item.ItemTier: tool tiers with harvest level, durability and attack damage (the game is not to be had).
package net.minecraft.item;

public enum ItemTier {
    WOOD(0, 59, 0), STONE(1, 131, 1), IRON(2, 250, 2), DIAMOND(3, 1561, 3), GOLD(0, 32, 0), NETHERITE(4, 2031, 4);

    private final int harvestLevel;
    private final int maxUses;
    private final float attackDamage;

    ItemTier(int harvestLevel, int maxUses, float attackDamage) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.attackDamage = attackDamage;
    }

    /** getMaxUses */
    public int func_200926_a() {
        return maxUses;
    }

    /** getAttackDamage */
    public float func_200929_c() {
        return attackDamage;
    }

    /** getHarvestLevel */
    public int func_200925_d() {
        return harvestLevel;
    }
}

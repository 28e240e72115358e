// Stand-in for Minecraft 1.16's net.minecraft.item.ArmorMaterial: the vanilla armour materials (the game is not to be had).
package net.minecraft.item;

public enum ArmorMaterial implements IArmorMaterial {
    LEATHER(5), CHAIN(15), IRON(15), GOLD(7), DIAMOND(33), TURTLE(25), NETHERITE(37);

    private final int durabilityFactor;

    ArmorMaterial(int durabilityFactor) {
        this.durabilityFactor = durabilityFactor;
    }

    @Override
    public int durabilityFactor() {
        return durabilityFactor;
    }
}

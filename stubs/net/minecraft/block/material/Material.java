// Stand-in for Minecraft 1.16's net.minecraft.block.material.Material: whether a block is solid and blocks movement (the game is not to be had).
package net.minecraft.block.material;

public class Material {
    public static final Material AIR = new Material(false);
    public static final Material STONE = new Material(true);
    public static final Material EARTH = new Material(true);
    public static final Material WOOD = new Material(true);
    public static final Material METAL = new Material(true);
    public static final Material LEAVES = new Material(true);
    public static final Material PLANT = new Material(false);
    public static final Material FIRE = new Material(false);
    public static final Material LIQUID = new Material(false);

    private final boolean solid;

    private Material(boolean solid) {
        this.solid = solid;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76230_c() {
        return solid;
    }
}

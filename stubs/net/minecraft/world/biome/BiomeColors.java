// Stand-in for Minecraft 1.16's net.minecraft.world.biome.BiomeColors: biome tints (one plain biome here; the game is not to be had).
package net.minecraft.world.biome;

public class BiomeColors {
    /** Water colour of the plains biome, the only biome the stand-in knows. */
    public static int func_228363_c_(net.minecraft.world.IBlockDisplayReader world, net.minecraft.util.math.BlockPos pos) {
        return 0x3F76E4;
    }
}

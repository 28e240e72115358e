// Stand-in for Minecraft 1.20's net.minecraft.world.level.block.Blocks: the 1.20 names of the same block objects (the game is not to be had).
package net.minecraft.world.level.block;

public class Blocks extends net.minecraft.block.Blocks {
    public static final Block f_50016_ = field_150350_a;
    public static final Block f_50093_ = byId("farmland");
    public static final Block f_50250_ = byId("potatoes");
    public static final Block f_50752_ = byId("bedrock");
    public static final Block f_50081_ = byId("torch");
    public static final Block f_50082_ = byId("wall_torch");
}

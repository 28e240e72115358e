// Stand-in for Minecraft's net.minecraft.tags.BlockTags (both versions' names): block tags, filled by the stand-in's Blocks (the game is not to be had).
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
    public static final TagKey<Block> field_200031_h = tag("logs");
    public static final TagKey<Block> f_144282_ = tag("mineable/pickaxe");
    public static final TagKey<Block> f_144284_ = tag("needs_diamond_tool");
    public static final TagKey<Block> f_144285_ = tag("needs_iron_tool");
    public static final TagKey<Block> f_144286_ = tag("needs_stone_tool");

    static TagKey<Block> tag(String path) {
        return new TagKey<>(null, new ResourceLocation("minecraft", path));
    }
}

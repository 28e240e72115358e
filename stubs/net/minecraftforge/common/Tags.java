// Stand-in for Forge's net.minecraftforge.common.Tags: Forge's block tags, filled by the stand-in's Blocks (Forge is not to be had).
package net.minecraftforge.common;

import net.minecraft.block.Block;
import net.minecraft.tags.TagKey;
import net.minecraft.util.ResourceLocation;

public class Tags {
    public static class Blocks {
        public static final TagKey<Block> ORES = new TagKey<>(null, new ResourceLocation("forge", "ores"));
        public static final TagKey<Block> NEEDS_NETHERITE_TOOL = new TagKey<>(null, new ResourceLocation("forge", "needs_netherite_tool"));
    }
}

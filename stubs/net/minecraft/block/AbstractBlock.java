// Stand-in for Minecraft 1.16's net.minecraft.block.AbstractBlock: a block's properties (material, hardness, resistance, tool needed) (the game is not to be had).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class AbstractBlock {
    protected final Properties properties;

    public AbstractBlock(Properties properties) {
        this.properties = properties;
    }

    /** Block properties; the stand-in's own Blocks set them with these plain builder methods. */
    public static class Properties {
        final Material material;
        float hardness;
        float resistance;
        /** Drops only when mined with the right tool (its tier: the needs_*_tool tags). */
        boolean requiresTool;

        private Properties(Material material) {
            this.material = material;
        }

        public static Properties of(Material material) {
            return new Properties(material);
        }

        public Properties strength(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public Properties requiresTool() {
            this.requiresTool = true;
            return this;
        }
    }
}

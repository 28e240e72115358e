// Stand-in for Minecraft 1.16's net.minecraft.block.CampfireBlock: a campfire with its lit property (lit when placed) (the game is not to be had).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.Property;

public class CampfireBlock extends net.minecraft.world.level.block.Block {
    public static final BooleanProperty field_220101_b = new BooleanProperty("lit");

    public CampfireBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    protected Property<?>[] stateProperties() {
        return new Property<?>[] {field_220101_b};
    }

    public net.minecraft.world.level.block.state.BlockState func_176223_P() {
        return super.func_176223_P().func_206870_a(field_220101_b, true);
    }
}

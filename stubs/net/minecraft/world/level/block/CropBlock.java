// Stand-in for Minecraft 1.20's net.minecraft.world.level.block.CropBlock: the 1.20 names of CropsBlock's members; every crop object is of this class (the game is not to be had).
package net.minecraft.world.level.block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.state.IntegerProperty;

public class CropBlock extends net.minecraft.block.CropsBlock implements BonemealableBlock {
    public static final IntegerProperty f_52244_ = AGE_7;

    public CropBlock(AbstractBlock.Properties properties, String produce, String seed, IntegerProperty age) {
        super(properties, produce, seed, age);
    }

    public boolean m_52307_(net.minecraft.block.BlockState state) {
        return func_185525_y(state);
    }
}

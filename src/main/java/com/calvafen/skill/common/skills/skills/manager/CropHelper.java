/*
 * Static helpers: one picks a random block state from a fixed list of four, and the other tests
 * whether a stack's item implements IPlantable.
 */
package com.calvafen.skill.common.skills.skills.manager;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.IPlantable;

public class CropHelper {
    private static final Random RANDOM = new Random();
    private static final List<BlockState> RANDOM_CROPS = Arrays.asList(
            Blocks.f_50092_.m_49966_(),
            Blocks.f_50249_.m_49966_(),
            Blocks.f_50250_.m_49966_(),
            Blocks.f_50444_.m_49966_()
    );

    public static BlockState getRandomCropState() {
        // nextInt(size) yields 0 to 3, each equally likely, so a roll of 2 returns the third
        // state.
        return RANDOM_CROPS.get(RANDOM.nextInt(RANDOM_CROPS.size()));
    }

    public static boolean isSeed(ItemStack stack) {
        // m_41619_ is tested first, so a stack for which it holds returns false whatever its item
        // is.
        return !stack.m_41619_() && stack.m_41720_() instanceof IPlantable;
    }
}

// Stand-in for Minecraft's net.minecraft.client.renderer.color.BlockColors: the tint function registered per block; -1 (no tint) for others.
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public class BlockColors {
    private final Map<Block, IBlockColor> colors = new HashMap<>();
    public void func_186722_a(IBlockColor color, Block... blocks) { for (Block b : blocks) colors.put(b, color); } // register

    /** getColor: what the block's tint function says (the game tints the block's faces with it). */
    public int func_228054_a_(BlockState state, IBlockDisplayReader world, BlockPos pos, int tintIndex) {
        IBlockColor c = colors.get(state.func_177230_c());
        return c == null ? -1 : c.getColor(state, world, pos, tintIndex);
    }
}

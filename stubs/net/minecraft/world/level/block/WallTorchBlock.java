// Stand-in for Minecraft 1.20's net.minecraft.world.level.block.WallTorchBlock: a torch on the side of a block, facing away from it (the game is not to be had).
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.block.AbstractBlock;
import net.minecraft.state.Property;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WallTorchBlock extends Block {
    public static final Property<Direction> f_58119_ = new Property<>("facing", Direction.class) {
        public List<Direction> values() {
            return List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
        }
    };

    public WallTorchBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    protected Property<?>[] stateProperties() {
        return new Property<?>[] {f_58119_};
    }

    /** It needs a solid block behind it, on the side opposite its facing. */
    public boolean canSurvive(net.minecraft.block.BlockState state, World world, BlockPos pos) {
        Direction back = state.func_177229_b(f_58119_).func_176734_d();
        return world.func_180495_p(pos.func_177982_a(back.func_82601_c(), 0, back.func_82599_e())).func_185904_a().func_76220_a();
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.block.CauldronBlock: water level 0-3, bottles filled and emptied by use (the game is not to be had).
package net.minecraft.block;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class CauldronBlock extends net.minecraft.world.level.block.Block {
    public static final IntegerProperty field_176591_a = new IntegerProperty("level", 0, 3);

    public CauldronBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    protected Property<?>[] stateProperties() {
        return new Property<?>[] {field_176591_a};
    }

    /** The game's bottle handling: a glass bottle takes a water bottle out (level - 1), a water bottle pours in (level + 1). */
    public ActionResultType use(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack stack = player.func_184586_b(hand);
        int level = state.func_177229_b(field_176591_a);
        boolean take = stack.func_77973_b() == Items.field_151069_bo;
        boolean pour = stack.func_77973_b() == Items.field_151068_bn && PotionUtils.func_185191_c(stack) == Potions.field_185230_b;
        if (take ? level == 0 : !pour || level == 3) return ActionResultType.PASS;
        if (!world.field_72995_K) {
            ItemStack result = take ? PotionUtils.func_185188_a(new net.minecraft.world.item.ItemStack(Items.field_151068_bn), Potions.field_185230_b)
                    : new net.minecraft.world.item.ItemStack(Items.field_151069_bo);
            if (!player.field_71075_bZ.field_75098_d) {
                stack.func_190918_g(1);
                if (stack.func_190926_b()) player.func_184611_a(hand, result);
                else if (!player.field_71071_by.func_70441_a(result)) player.func_71019_a(result, false);
            }
            world.func_184133_a(null, pos, SoundEvents.field_187615_H, SoundCategory.BLOCKS, 1.0F, 1.0F);
            world.func_175656_a(pos, state.func_206870_a(field_176591_a, take ? level - 1 : level + 1));
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    /** An entity inside the cauldron (the game also puts out burning entities here; no job reads that). */
    public void entityInside(BlockState state, World world, BlockPos pos, Entity entity) {
    }
}

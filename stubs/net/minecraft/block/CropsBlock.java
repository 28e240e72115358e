// Stand-in for Minecraft 1.16's net.minecraft.block.CropsBlock: a crop with an age property, growing on random ticks, dropping by age (the game is not to be had).
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.item.ItemStack;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.Property;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class CropsBlock extends net.minecraft.world.level.block.Block {
    protected static final IntegerProperty AGE_7 = new IntegerProperty("age", 0, 7);

    private final IntegerProperty age;
    private final int maxAge;
    /** Item ids: what a mature crop yields, and its seed. */
    private final String produce;
    private final String seed;

    public CropsBlock(AbstractBlock.Properties properties, String produce, String seed, IntegerProperty age) {
        super(properties);
        this.produce = produce;
        this.seed = seed;
        this.age = age;
        this.maxAge = age.values().get(age.values().size() - 1);
    }

    protected Property<?>[] stateProperties() {
        return new Property<?>[] {age};
    }

    public boolean func_185525_y(BlockState state) {
        return state.func_177229_b(age) >= maxAge;
    }

    public net.minecraft.world.level.block.state.BlockState func_185528_e(int age) {
        return func_176223_P().func_206870_a(this.age, age);
    }

    /** getItem (pick block): the seed. */
    public net.minecraft.world.item.ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        return new net.minecraft.world.item.ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(seed)));
    }

    public void randomTick(net.minecraft.world.level.block.state.BlockState state, ServerWorld world, BlockPos pos) {
        int a = state.func_177229_b(age);
        if (a < maxAge) world.func_180501_a(pos, state.func_206870_a(age, a + 1), 2);
    }

    /** Mature: the produce plus seeds (binomial, 3 + fortune tries at 4/7), potatoes a 2% poisonous one; young: one seed. */
    protected void lootDrops(net.minecraft.world.level.block.state.BlockState state, ItemStack tool, Random r, List<net.minecraft.world.item.ItemStack> out) {
        if (!func_185525_y(state)) {
            add(out, seed, 1);
            return;
        }
        add(out, produce, 1);
        int extra = 0;
        for (int i = 0; i < 3 + EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool); i++) if (r.nextFloat() < 0.5714286F) extra++;
        add(out, seed, extra);
        if (path().equals("potatoes") && r.nextFloat() < 0.02F) add(out, "minecraft:poisonous_potato", 1);
    }
}

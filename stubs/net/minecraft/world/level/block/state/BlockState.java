// Stand-in for Minecraft 1.20's net.minecraft.world.level.block.state.BlockState: the 1.20 names of BlockState's members (the game is not to be had).
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.state.Property;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.server.ServerWorld;

public class BlockState extends net.minecraft.block.BlockState {
    public BlockState(Block block, List<Object> values) {
        super(block, values);
    }

    public Block m_60734_() {
        return func_177230_c();
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        return func_177229_b(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        return func_206870_a(property, value);
    }

    public boolean m_60795_() {
        return func_196958_f();
    }

    /** canBeReplaced: air, liquids and fire give way to a placed block. */
    public boolean m_247087_() {
        net.minecraft.block.material.Material m = func_185904_a();
        return m == net.minecraft.block.material.Material.AIR || m == net.minecraft.block.material.Material.LIQUID || m == net.minecraft.block.material.Material.FIRE;
    }

    /** canSurvive: the block can stand at that position (the block decides). */
    public boolean m_60710_(World world, BlockPos pos) {
        return func_177230_c().canSurvive(this, world, pos);
    }

    public float m_60800_(IBlockReader world, BlockPos pos) {
        return func_185887_b(world, pos);
    }

    public boolean m_60834_() {
        return func_235783_q_();
    }

    public boolean m_204336_(TagKey<net.minecraft.block.Block> tag) {
        return func_235714_a_(tag);
    }

    public List<net.minecraft.world.item.ItemStack> m_287290_(LootParams.Builder builder) {
        return loot(builder);
    }

    /** randomTick: crops grow one stage; other blocks do nothing. */
    public void m_222972_(ServerWorld world, BlockPos pos, RandomSource random) {
        func_177230_c().randomTick(this, world, pos);
    }
}

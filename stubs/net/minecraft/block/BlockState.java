// Stand-in for Minecraft 1.16's net.minecraft.block.BlockState: a block with its property values (one object per combination) (the game is not to be had).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.Property;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/**
 * Unlike the game, which rolls the block's loot table, this stub calls lootDrops directly, reading
 * only the tool and random source from the builder and ignoring the position, entity and tile
 * entity set on it.
 */
public class BlockState {
    protected final Block block;
    protected final List<Object> values;
    int id;

    protected BlockState(Block block, List<Object> values) {
        this.block = block;
        this.values = List.copyOf(values);
    }

    public net.minecraft.world.level.block.Block func_177230_c() {
        return (net.minecraft.world.level.block.Block) block;
    }

    private int index(Property<?> property) {
        Property<?>[] props = block.props();
        for (int i = 0; i < props.length; i++) if (props[i] == property) return i;
        throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
    }

    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        return property.type().cast(values.get(index(property)));
    }

    public <T extends Comparable<T>, V extends T> net.minecraft.world.level.block.state.BlockState func_206870_a(Property<T> property, V value) {
        if (!property.values().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        List<Object> changed = new ArrayList<>(values);
        changed.set(index(property), value);
        return block.state(changed);
    }

    public boolean func_196958_f() {
        return block.properties.material == Material.AIR;
    }

    public Material func_185904_a() {
        return block.properties.material;
    }

    public float func_185887_b(IBlockReader world, BlockPos pos) {
        return block.properties.hardness;
    }

    public boolean func_235783_q_() {
        return block.properties.requiresTool;
    }

    public boolean func_235714_a_(ITag<Block> tag) {
        return tag.func_230235_a_(block);
    }

    public int getExpDrop(IBlockReader world, BlockPos pos, int fortune, int silktouch) {
        return block.getExpDrop(this, world, pos, fortune, silktouch);
    }

    public List<ItemStack> func_215693_a(LootContext.Builder builder) {
        return new ArrayList<>(loot(builder));
    }

    /** The block's drops for a loot context (tool and random taken from it). */
    protected List<net.minecraft.world.item.ItemStack> loot(LootContext.Builder builder) {
        ItemStack tool = builder.get(LootParameters.field_216289_i);
        Random random = builder.random() != null ? builder.random() : builder.world().field_73012_v;
        List<net.minecraft.world.item.ItemStack> out = new ArrayList<>();
        block.lootDrops((net.minecraft.world.level.block.state.BlockState) this, tool != null ? tool : ItemStack.field_190927_a, random, out);
        return out;
    }

    /**
     * The game prints each value with its property name, as [level=3]; this stub prints the bare
     * values, as [3].
     */
    public String toString() {
        return block + (values.isEmpty() ? "" : values.toString());
    }
}

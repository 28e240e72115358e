// Stand-in for Minecraft 1.20's net.minecraft.world.item.ItemStack: the 1.20 names over the 1.16 ItemStack's state (the game is not to be had).
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;

public class ItemStack extends net.minecraft.item.ItemStack {
    /** EMPTY: the same object as ItemStack.field_190927_a (set by the 1.16 class's static block). */
    public static ItemStack f_41583_;

    public ItemStack(net.minecraft.item.Item item) {
        super(item);
    }

    public ItemStack(net.minecraft.item.Item item, int count) {
        super(item, count);
    }

    public ItemStack(net.minecraft.block.Block block) {
        super(block);
    }

    public ItemStack(net.minecraft.block.Block block, int count) {
        super(block, count);
    }

    /** The stand-in's own helper: a stack made under the 1.16 name only, as a 1.20 ItemStack (a copy), else itself. */
    public static ItemStack asNew(net.minecraft.item.ItemStack stack) {
        if (stack == null || stack instanceof ItemStack) return (ItemStack) stack;
        if (stack.func_190926_b()) return f_41583_;
        ItemStack copy = new ItemStack(stack.func_77973_b(), stack.func_190916_E());
        copy.func_77982_d(stack.func_77978_p());
        return copy;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return func_190926_b();
    }

    /** getItem */
    /** is(tag): the item is in the tag */
    public boolean m_204117_(net.minecraft.tags.TagKey<net.minecraft.item.Item> tag) {
        return tag.func_230235_a_(func_77973_b());
    }

    public Item m_41720_() {
        return func_77973_b();
    }

    /** getCount */
    public int m_41613_() {
        return func_190916_E();
    }

    /** setCount */
    public void m_41764_(int count) {
        func_190920_e(count);
    }

    /** shrink */
    public void m_41774_(int amount) {
        func_190918_g(amount);
    }

    /** copy */
    public ItemStack m_41777_() {
        return func_77946_l();
    }

    /** hasTag */
    public boolean m_41782_() {
        return func_77942_o();
    }

    /** getTag */
    public CompoundTag m_41783_() {
        return func_77978_p();
    }

    /** getOrCreateTag */
    public CompoundTag m_41784_() {
        return func_196082_o();
    }

    /** getOrCreateTagElement */
    public CompoundTag m_41698_(String key) {
        return func_190925_c(key);
    }

    /** removeTagElement */
    public void m_41749_(String key) {
        func_196083_e(key);
    }

    /** isCorrectToolForDrops */
    public boolean m_41735_(net.minecraft.block.BlockState state) {
        return func_150998_b(state);
    }

    /** getHoverName */
    public Component m_41786_() {
        return func_200301_q();
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag nbt) {
        func_77955_b(nbt);
        return nbt;
    }

    /** of */
    public static ItemStack m_41712_(CompoundTag nbt) {
        return func_199557_a(nbt);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.player.PlayerInventory: 36 main slots (0-8 the hotbar), 4 armour, 1 off hand, the selected slot (the game is not to be had).
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class PlayerInventory implements IInventory {
    public final List<ItemStack> field_70462_a = slots(36);
    public final List<ItemStack> field_70460_b = slots(4);
    public final List<ItemStack> field_184439_c = slots(1);
    // The selected hotbar slot under both names, kept equal.
    public int field_70461_c;
    public int f_35977_;
    public final PlayerEntity field_70458_d;
    private ItemStack carried = ItemStack.field_190927_a;

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

    private static List<ItemStack> slots(int n) {
        ItemStack[] a = new ItemStack[n];
        Arrays.fill(a, ItemStack.field_190927_a);
        return Arrays.asList(a);
    }

    private static net.minecraft.world.item.ItemStack to20(ItemStack s) {
        return s == null ? net.minecraft.world.item.ItemStack.f_41583_ : net.minecraft.world.item.ItemStack.asNew(s);
    }

    /** The selected hotbar slot (the name written since the last call wins). */
    protected int selected() {
        if (field_70461_c != lastSelected) lastSelected = f_35977_ = field_70461_c;
        else if (f_35977_ != lastSelected) lastSelected = field_70461_c = f_35977_;
        return lastSelected;
    }

    private int lastSelected;

    private List<ItemStack> listOf(int index) { return index < 36 ? field_70462_a : index < 40 ? field_70460_b : field_184439_c; }
    private int offset(int index) { return index < 36 ? index : index < 40 ? index - 36 : index - 40; }
    @Override public int func_70302_i_() { return 41; }

    @Override
    public net.minecraft.world.item.ItemStack func_70301_a(int index) {
        if (index < 0 || index >= 41) return net.minecraft.world.item.ItemStack.f_41583_;
        List<ItemStack> list = listOf(index);
        ItemStack s = list.get(offset(index));
        net.minecraft.world.item.ItemStack s20 = to20(s);
        if (s20 != s) list.set(offset(index), s20);
        return s20;
    }

    @Override public void func_70299_a(int index, ItemStack stack) { if (index >= 0 && index < 41) listOf(index).set(offset(index), to20(stack)); }
    public net.minecraft.world.item.ItemStack func_70448_g() { return func_70301_a(selected()); } // getCurrentItem
    public net.minecraft.world.item.ItemStack func_70445_o() { return to20(carried); } // getItemStack: the stack on the mouse cursor

    /** getFirstEmptyStack: the first empty main slot, or -1 */
    public int func_70447_i() {
        for (int i = 0; i < 36; i++) if (field_70462_a.get(i).func_190926_b()) return i;
        return -1;
    }

    /** addItemStackToInventory: fills matching stacks, then empty main slots; the stack is shrunk by what went in. True if any went in. */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        int max = stack.func_77976_d();
        int sel = selected();
        int[] order = new int[37];
        int n = 0;
        order[n++] = sel;
        order[n++] = 40;
        for (int i = 0; i < 36; i++) if (i != sel) order[n++] = i;
        for (int k = 0; k < n && !stack.func_190926_b(); k++) {
            ItemStack s = func_70301_a(order[k]);
            if (!s.func_190926_b() && s.func_77973_b() == stack.func_77973_b() && Objects.equals(s.func_77978_p(), stack.func_77978_p())
                    && s.func_190916_E() < max && !stack.func_77951_h()) {
                int move = Math.min(max - s.func_190916_E(), stack.func_190916_E());
                s.func_190917_f(move);
                stack.func_190918_g(move);
            }
        }
        while (!stack.func_190926_b()) {
            int slot = func_70447_i();
            if (slot < 0) break;
            int move = Math.min(max, stack.func_190916_E());
            net.minecraft.world.item.ItemStack put = stack.func_77946_l();
            put.func_190920_e(move);
            field_70462_a.set(slot, put);
            stack.func_190918_g(move);
        }
        return stack.func_190916_E() < before || stack.func_190926_b() && before > 0;
    }

    /** dropAllItems: everything goes out as item entities at the player. */
    public void func_70436_m() {
        for (int i = 0; i < 41; i++) {
            ItemStack s = func_70301_a(i);
            if (!s.func_190926_b()) {
                field_70458_d.func_146097_a(s, true, false);
                func_70299_a(i, ItemStack.field_190927_a);
            }
        }
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.nbt.ListTag: an NBT list whose elements all have one tag type (the game is not to be had).
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    private int elementType; // 0 while empty

    public ListTag() {
    }

    @Override
    public Tag get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public Tag set(int index, Tag tag) {
        check(tag, 1);
        return list.set(index, tag);
    }

    @Override
    public void add(int index, Tag tag) {
        check(tag, 0);
        list.add(index, tag);
        elementType = CompoundNBT.typeOf(tag);
    }

    @Override
    public Tag remove(int index) {
        Tag old = list.remove(index);
        if (list.isEmpty()) elementType = 0;
        return old;
    }

    // A list holds one element type (a single element may be replaced by another type).
    private void check(Tag tag, int replacing) {
        int type = CompoundNBT.typeOf(tag);
        if (type == 0) throw new IllegalArgumentException("Not an NBT tag: " + tag);
        if (elementType != 0 && type != elementType && list.size() > replacing) {
            throw new UnsupportedOperationException("Trying to add tag of type " + type + " to list of " + elementType);
        }
    }

    int elementType() {
        return elementType;
    }

    /** getCompound: the element as a compound, or a new empty one when it is none. */
    public CompoundTag m_128728_(int index) {
        if (index >= 0 && index < list.size() && list.get(index) instanceof CompoundNBT) return CompoundTag.view((CompoundNBT) list.get(index));
        return new CompoundTag();
    }

    /** getString: a string element's text; another element's NBT text; "" out of range. */
    public String m_128778_(int index) {
        if (index < 0 || index >= list.size()) return "";
        Tag tag = list.get(index);
        return tag instanceof StringTag ? ((StringTag) tag).value : tag.toString();
    }

    /** copy: a deep copy */
    public ListTag func_74737_b() {
        return copy();
    }

    ListTag copy() {
        ListTag copy = new ListTag();
        for (Tag t : list) copy.list.add(CompoundNBT.copyTag(t));
        copy.elementType = elementType;
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) sb.append(i == 0 ? "" : ",").append(list.get(i));
        return sb.append(']').toString();
    }
}

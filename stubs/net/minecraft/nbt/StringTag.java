// Stand-in for Minecraft 1.20's net.minecraft.nbt.StringTag: an NBT string, e.g. a list element (the game is not to be had).
package net.minecraft.nbt;

public class StringTag implements Tag {
    final String value;

    private StringTag(String value) {
        if (value == null) throw new NullPointerException("Null string not allowed");
        this.value = value;
    }

    /** valueOf */
    public static StringTag m_129297_(String value) {
        return new StringTag(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StringTag && ((StringTag) o).value.equals(value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return CompoundNBT.quote(value);
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.nbt.CompoundNBT: a map-backed NBT compound with the 1.16 accessors; holds the state of its 1.20 twin CompoundTag (the game is not to be had).
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class CompoundNBT implements Tag {
    // Values: Byte, Short, Integer, Long, Float, Double, String, int[], or a Tag (compound, list, string).
    // A 1.20 view of a compound made under the 1.16 name shares this map, so edits through either show in both.
    final Map<String, Object> tags;

    public CompoundNBT() {
        this(new LinkedHashMap<>());
    }

    CompoundNBT(Map<String, Object> tags) {
        this.tags = tags;
    }

    // ---- shared logic ----

    /** The NBT type id of a stored value (1 byte ... 10 compound, 11 int array); 0 for none. */
    static int typeOf(Object v) {
        if (v instanceof Byte) return 1;
        if (v instanceof Short) return 2;
        if (v instanceof Integer) return 3;
        if (v instanceof Long) return 4;
        if (v instanceof Float) return 5;
        if (v instanceof Double) return 6;
        if (v instanceof String || v instanceof StringTag) return 8;
        if (v instanceof ListTag) return 9;
        if (v instanceof CompoundNBT) return 10;
        if (v instanceof int[]) return 11;
        return 0;
    }

    private long asLong(String key) {
        Object v = tags.get(key);
        if (v instanceof Float || v instanceof Double) return (long) Math.floor(((Number) v).doubleValue());
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    private double asDouble(String key) {
        Object v = tags.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : 0.0;
    }

    static Object copyTag(Object v) {
        if (v instanceof CompoundNBT) return ((CompoundNBT) v).copyMap();
        if (v instanceof ListTag) return ((ListTag) v).copy();
        if (v instanceof int[]) return ((int[]) v).clone();
        return v;
    }

    static Tag copyTag(Tag t) {
        return (Tag) copyTag((Object) t);
    }

    private CompoundTag copyMap() {
        CompoundTag copy = new CompoundTag();
        for (Map.Entry<String, Object> e : tags.entrySet()) copy.tags.put(e.getKey(), copyTag(e.getValue()));
        return copy;
    }

    static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\');
            sb.append(c);
        }
        return sb.append('"').toString();
    }

    // ---- 1.16 names ----

    /** contains(key) */
    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    /** contains(key, type); type 99 means any number */
    public boolean func_150297_b(String key, int type) {
        int t = typeOf(tags.get(key));
        return t == type || (type == 99 && t >= 1 && t <= 6);
    }

    /** getInt */
    public int func_74762_e(String key) {
        return (int) asLong(key);
    }

    /** putInt */
    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    /** getByte */
    public byte func_74771_c(String key) {
        return (byte) asLong(key);
    }

    /** putByte */
    public void func_74774_a(String key, byte value) {
        tags.put(key, value);
    }

    /** putShort */
    public void func_74777_a(String key, short value) {
        tags.put(key, value);
    }

    /** getLong */
    public long func_74763_f(String key) {
        return asLong(key);
    }

    /** putLong */
    public void func_74772_a(String key, long value) {
        tags.put(key, value);
    }

    /** getFloat */
    public float func_74760_g(String key) {
        return (float) asDouble(key);
    }

    /** putFloat */
    public void func_74776_a(String key, float value) {
        tags.put(key, value);
    }

    /** getDouble */
    public double func_74769_h(String key) {
        return asDouble(key);
    }

    /** putDouble */
    public void func_74780_a(String key, double value) {
        tags.put(key, value);
    }

    /** getBoolean: the value read as a byte is not 0 */
    public boolean func_74767_n(String key) {
        return (byte) asLong(key) != 0;
    }

    /** putBoolean: stored as a byte 1/0 */
    public void func_74757_a(String key, boolean value) {
        tags.put(key, (byte) (value ? 1 : 0));
    }

    /** getString: "" unless a string is stored */
    public String func_74779_i(String key) {
        Object v = tags.get(key);
        if (v instanceof StringTag) return ((StringTag) v).value;
        return v instanceof String ? (String) v : "";
    }

    /** putString */
    public void func_74778_a(String key, String value) {
        tags.put(key, Objects.requireNonNull(value, "Null string not allowed"));
    }

    /** putUUID: stored as four ints */
    public void func_186854_a(String key, UUID id) {
        long hi = id.getMostSignificantBits();
        long lo = id.getLeastSignificantBits();
        tags.put(key, new int[] {(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    /** getUUID */
    public UUID func_186857_a(String key) {
        Object v = tags.get(key);
        if (!(v instanceof int[]) || ((int[]) v).length != 4) {
            throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + v);
        }
        int[] a = (int[]) v;
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    /** hasUUID */
    public boolean func_186855_b(String key) {
        Object v = tags.get(key);
        return v instanceof int[] && ((int[]) v).length == 4;
    }

    /** getCompound: the stored compound, or a new empty one (not stored) */
    public CompoundTag func_74775_l(String key) {
        Object v = tags.get(key);
        return v instanceof CompoundNBT ? CompoundTag.view((CompoundNBT) v) : new CompoundTag();
    }

    /** put: stores the tag itself (later edits to it show here); returns the previous tag */
    public Tag func_218657_a(String key, Tag value) {
        Object old = tags.put(key, Objects.requireNonNull(value, "Null value not allowed"));
        return old instanceof Tag ? (Tag) old : null;
    }

    /** remove */
    public void func_82580_o(String key) {
        tags.remove(key);
    }

    /** getAllKeys: the live key set */
    public Set<String> func_150296_c() {
        return tags.keySet();
    }

    /** merge: copies the other's entries in, merging compounds under the same key */
    public CompoundTag func_197643_a(CompoundNBT other) {
        for (Map.Entry<String, Object> e : other.tags.entrySet()) {
            Object mine = tags.get(e.getKey());
            if (e.getValue() instanceof CompoundNBT && mine instanceof CompoundNBT) {
                ((CompoundNBT) mine).func_197643_a((CompoundNBT) e.getValue());
            } else {
                tags.put(e.getKey(), copyTag(e.getValue()));
            }
        }
        return CompoundTag.view(this);
    }

    public boolean isEmpty() {
        return tags.isEmpty();
    }

    /** copy: a deep copy */
    public CompoundTag func_74737_b() {
        return copyMap();
    }

    // ---- Object ----

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CompoundNBT)) return false;
        Map<String, Object> other = ((CompoundNBT) o).tags;
        if (other.size() != tags.size()) return false;
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            if (!other.containsKey(e.getKey()) || !Objects.deepEquals(e.getValue(), other.get(e.getKey()))) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            h += e.getKey().hashCode() ^ Arrays.deepHashCode(new Object[] {e.getValue()});
        }
        return h;
    }

    /** The SNBT text, e.g. {Count:1b,id:"minecraft:stone"} */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : tags.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey()).append(':');
            Object v = e.getValue();
            if (v instanceof Byte) sb.append(v).append('b');
            else if (v instanceof Short) sb.append(v).append('s');
            else if (v instanceof Long) sb.append(v).append('L');
            else if (v instanceof Float) sb.append(v).append('f');
            else if (v instanceof Double) sb.append(v).append('d');
            else if (v instanceof String) sb.append(quote((String) v));
            else if (v instanceof int[]) sb.append(Arrays.toString((int[]) v).replace("[", "[I;").replace(" ", ""));
            else sb.append(v);
        }
        return sb.append('}').toString();
    }
}

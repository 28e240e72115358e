// Stand-in for Minecraft 1.20's net.minecraft.nbt.CompoundTag: the 1.16 compound it extends, with the 1.20 accessors (the game is not to be had).
package net.minecraft.nbt;

import java.util.Map;
import java.util.UUID;

public class CompoundTag extends CompoundNBT {
    public CompoundTag() {
    }

    private CompoundTag(Map<String, Object> tags) {
        super(tags);
    }

    /** The compound as a CompoundTag: itself, or a view sharing the state of one made under the 1.16 name. */
    static CompoundTag view(CompoundNBT c) {
        return c instanceof CompoundTag ? (CompoundTag) c : new CompoundTag(c.tags);
    }

    /** contains */
    public boolean m_128441_(String key) {
        return func_74764_b(key);
    }

    /** contains(key, type) */
    public boolean m_128425_(String key, int type) {
        return func_150297_b(key, type);
    }

    /** getInt */
    public int m_128451_(String key) {
        return func_74762_e(key);
    }

    /** putInt */
    public void m_128405_(String key, int value) {
        func_74768_a(key, value);
    }

    /** putShort */
    public void m_128376_(String key, short value) {
        func_74777_a(key, value);
    }

    /** copy: a deep copy */
    public CompoundTag m_6426_() {
        return func_74737_b();
    }

    /** getLong */
    public long m_128454_(String key) {
        return func_74763_f(key);
    }

    /** putLong */
    public void m_128356_(String key, long value) {
        func_74772_a(key, value);
    }

    /** getFloat */
    public float m_128457_(String key) {
        return func_74760_g(key);
    }

    /** putFloat */
    public void m_128350_(String key, float value) {
        func_74776_a(key, value);
    }

    /** getDouble */
    public double m_128459_(String key) {
        return func_74769_h(key);
    }

    /** putDouble */
    public void m_128347_(String key, double value) {
        func_74780_a(key, value);
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return func_74767_n(key);
    }

    /** putBoolean */
    public void m_128379_(String key, boolean value) {
        func_74757_a(key, value);
    }

    /** getString */
    public String m_128461_(String key) {
        return func_74779_i(key);
    }

    /** putString */
    public void m_128359_(String key, String value) {
        func_74778_a(key, value);
    }

    /** getUUID */
    public UUID m_128342_(String key) {
        return func_186857_a(key);
    }

    /** putUUID */
    public void m_128362_(String key, UUID id) {
        func_186854_a(key, id);
    }

    /** hasUUID */
    public boolean m_128403_(String key) {
        return func_186855_b(key);
    }

    /** getCompound */
    public CompoundTag m_128469_(String key) {
        return func_74775_l(key);
    }

    /** put */
    public Tag m_128365_(String key, Tag value) {
        return func_218657_a(key, value);
    }

    /** remove */
    public void m_128473_(String key) {
        func_82580_o(key);
    }

    /** getList: the stored list if its elements are of the given type (or it is empty), else a new empty list (not stored) */
    public ListTag m_128437_(String key, int elementType) {
        Object v = tags.get(key);
        if (v instanceof ListTag && (((ListTag) v).isEmpty() || ((ListTag) v).elementType() == elementType)) return (ListTag) v;
        return new ListTag();
    }
}

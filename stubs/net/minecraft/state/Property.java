// Stand-in for Minecraft 1.16's net.minecraft.state.Property: a named block state property with its allowed values (the game is not to be had).
package net.minecraft.state;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;

    protected Property(String name, Class<T> type) {
        this.name = name;
        this.type = type;
    }

    /** The allowed values; the first one is the default of a new block's state. */
    public abstract List<T> values();

    public Class<T> type() {
        return type;
    }

    public String toString() {
        return name;
    }
}

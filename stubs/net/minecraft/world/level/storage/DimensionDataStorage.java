// Stand-in for Minecraft 1.20's net.minecraft.world.level.storage.DimensionDataStorage: a level's saved data by name, saved to tags in memory (the game is not to be had).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> loaded = new HashMap<>();
    /** What save() wrote: the "disk" of this stand-in. */
    private final Map<String, CompoundTag> saved = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164858_(Function<CompoundTag, T> load, String name) {
        SavedData data = loaded.get(name);
        if (data == null && saved.containsKey(name)) {
            data = load.apply(saved.get(name));
            loaded.put(name, data);
        }
        return (T) data;
    }

    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        T data = m_164858_(load, name);
        if (data == null) {
            data = create.get();
            m_164855_(name, data);
        }
        return data;
    }

    public void m_164855_(String name, SavedData data) {
        loaded.put(name, data);
    }

    /** Writes every dirty data to its tag and clears the flag. */
    public void m_78151_() {
        loaded.forEach((name, data) -> {
            if (data.m_77764_()) {
                saved.put(name, data.m_7176_(new CompoundTag()));
                data.m_77760_(false);
            }
        });
    }

    /** Host/test: forget the loaded objects, so the next get reloads them from what save() wrote. */
    public void unloadAll() {
        loaded.clear();
    }
}

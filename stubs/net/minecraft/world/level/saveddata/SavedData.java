// Stand-in for Minecraft 1.20's net.minecraft.world.level.saveddata.SavedData: data kept by a level, with its dirty flag (the game is not to be had).
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
    private boolean dirty;

    public abstract CompoundTag m_7176_(CompoundTag tag);

    public void m_77762_() {
        dirty = true;
    }

    public boolean m_77764_() {
        return dirty;
    }

    /** Clears the dirty flag once DimensionDataStorage has saved the data. */
    public void m_77760_(boolean dirty) {
        this.dirty = dirty;
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.network.syncher.SynchedEntityData: the 1.20 names of an entity's synced data map (the game is not to be had).
package net.minecraft.network.syncher;

import net.minecraft.entity.Entity;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.datasync.IDataSerializer;

public class SynchedEntityData extends EntityDataManager {
    public SynchedEntityData(Entity entity) { super(entity); }

    /** defineId */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        return func_187226_a(clazz, serializer);
    }

    public <T> void m_135372_(DataParameter<T> key, T value) { func_187214_a(key, value); } // define
    public <T> T m_135370_(DataParameter<T> key) { return func_187225_a(key); } // get
    public <T> void m_135381_(DataParameter<T> key, T value) { func_187227_b(key, value); } // set
}

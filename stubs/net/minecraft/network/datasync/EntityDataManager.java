// Stand-in for Minecraft 1.16's net.minecraft.network.datasync.EntityDataManager: an entity's synced data as a map keyed by parameter id (the game is not to be had).
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.entity.Entity;
import net.minecraft.network.syncher.EntityDataAccessor;

public class EntityDataManager {
    // The game numbers keys per class hierarchy; one global counter keeps every key distinct, which is all a map needs.
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    protected final Entity entity;
    private final Map<Integer, Object> values = new HashMap<>();
    private boolean dirty;

    public EntityDataManager(Entity entity) { this.entity = entity; }

    /** createKey */
    public static <T> EntityDataAccessor<T> func_187226_a(Class<? extends Entity> clazz, IDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    /** register: defines the entry with its default value. */
    public <T> void func_187214_a(DataParameter<T> key, T value) {
        if (values.containsKey(key.func_187155_a())) {
            throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
        }
        values.put(key.func_187155_a(), value);
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) {
        if (!values.containsKey(key.func_187155_a())) {
            throw new IllegalArgumentException("Unknown key " + key + " for " + entity);
        }
        return (T) values.get(key.func_187155_a());
    }

    /** set */
    public <T> void func_187227_b(DataParameter<T> key, T value) {
        Object old = func_187225_a(key);
        if (!java.util.Objects.equals(old, value)) {
            values.put(key.func_187155_a(), key.func_187156_b().func_192717_a(value));
            dirty = true;
            if (entity != null) entity.func_184206_a(key);
        }
    }
}

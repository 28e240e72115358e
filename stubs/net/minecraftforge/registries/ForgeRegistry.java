// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistry: a map-backed registry; on first use it loads the game's holder classes (Items, Blocks, ...), whose constants register themselves, as the game's bootstrap does (Forge is not to be had).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final net.minecraft.resources.ResourceLocation name;
    private final net.minecraft.resources.ResourceLocation defaultKey;
    private final String[] holders;
    private final Map<net.minecraft.resources.ResourceLocation, V> byKey = new LinkedHashMap<>();
    private final Map<Object, net.minecraft.resources.ResourceLocation> keyOf = new IdentityHashMap<>();
    private boolean bootstrapped;

    /** defaultKey: the value getValue falls back to (null: none); holders: classes whose loading fills this registry. */
    ForgeRegistry(String name, String defaultKey, String... holders) {
        this.name = new net.minecraft.resources.ResourceLocation(name);
        this.defaultKey = defaultKey == null ? null : new net.minecraft.resources.ResourceLocation(defaultKey);
        this.holders = holders;
    }

    private synchronized void bootstrap() {
        if (bootstrapped) return;
        bootstrapped = true;
        for (String holder : holders) {
            try {
                Class.forName(holder, true, ForgeRegistry.class.getClassLoader());
            } catch (ClassNotFoundException ignored) {
                // that name set's holder is not written; the other one fills the registry
            }
        }
    }

    @Override
    public synchronized void register(net.minecraft.util.ResourceLocation key, V value) {
        net.minecraft.resources.ResourceLocation k = net.minecraft.resources.ResourceLocation.copyOf(key);
        V old = byKey.put(k, value);
        if (old != null) keyOf.remove(old);
        keyOf.put(value, k);
    }

    @Override
    public synchronized boolean containsKey(net.minecraft.util.ResourceLocation key) {
        bootstrap();
        return byKey.containsKey(net.minecraft.resources.ResourceLocation.copyOf(key));
    }

    @Override
    public synchronized V getValue(net.minecraft.util.ResourceLocation key) {
        bootstrap();
        V v = key == null ? null : byKey.get(net.minecraft.resources.ResourceLocation.copyOf(key));
        return v != null || defaultKey == null ? v : byKey.get(defaultKey);
    }

    @Override
    public synchronized net.minecraft.resources.ResourceLocation getKey(Object value) {
        bootstrap();
        return keyOf.get(value);
    }

    @Override
    public synchronized Collection<V> getValues() {
        bootstrap();
        return Collections.unmodifiableList(new ArrayList<>(byKey.values()));
    }

    @Override
    public synchronized java.util.Set<net.minecraft.resources.ResourceLocation> getKeys() {
        bootstrap();
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(byKey.keySet()));
    }

    @Override
    public String toString() {
        return "Registry[" + name + "]";
    }
}

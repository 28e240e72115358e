// Stand-in for Forge's net.minecraftforge.common.capabilities.CapabilityManager: one Capability object per type name (Forge is not to be had).
package net.minecraftforge.common.capabilities;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CapabilityManager {
    private static final Map<String, Capability<?>> BY_NAME = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> Capability<T> get(CapabilityToken<T> token) {
        return (Capability<T>) BY_NAME.computeIfAbsent(token.getType(), Capability::new);
    }
}

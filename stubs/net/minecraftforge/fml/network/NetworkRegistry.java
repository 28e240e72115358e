// Stand-in for Forge 1.16's net.minecraftforge.fml.network.NetworkRegistry: makes named channels (Forge is not to be had).
package net.minecraftforge.fml.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Set<String> CHANNELS = new HashSet<>();

    public static synchronized SimpleChannel newSimpleChannel(net.minecraft.util.ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                           Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        if (!CHANNELS.add(name.toString())) throw new IllegalArgumentException("Network channel " + name + " already registered.");
        // Client and server here run the same code, so each side must accept the channel's own version to connect.
        String version = networkProtocolVersion.get();
        if (!clientAcceptedVersions.test(version) || !serverAcceptedVersions.test(version)) {
            throw new IllegalStateException("Channel " + name + " refuses its own protocol version " + version);
        }
        return new SimpleChannel(net.minecraft.resources.ResourceLocation.copyOf(name));
    }
}

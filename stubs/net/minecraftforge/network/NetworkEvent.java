// Stand-in for Forge 1.20's net.minecraftforge.network.NetworkEvent: its Context is the 1.16 one under the 1.20 name (Forge is not to be had).
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    /** The context object the channel always makes; it is also a 1.16 Context, so handlers of either name set take it. */
    public static class Context extends net.minecraftforge.fml.network.NetworkEvent.Context {
        public Context(NetworkDirection direction, ServerPlayer sender) {
            super(direction, sender);
        }
    }
}

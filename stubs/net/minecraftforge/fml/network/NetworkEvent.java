// Stand-in for Forge 1.16's net.minecraftforge.fml.network.NetworkEvent: only its Context, handed to packet handlers (Forge is not to be had).
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;

public class NetworkEvent {
    /** What a packet handler is told: who sent it (the server player, or null on the client), and a way to run work. */
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        protected Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        /** The sending player for a packet to the server; null for a packet to the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /**
         * Forge runs the work later on the receiving side's main thread; here delivery already is on the
         * one game thread, so it runs at once. As in the game, an exception in the work is logged and
         * kept in the returned future, not thrown at the sender.
         */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            try {
                work.run();
                return CompletableFuture.completedFuture(null);
            } catch (RuntimeException e) {
                System.err.println("Error executing task on " + (direction == NetworkDirection.PLAY_TO_SERVER ? "Server" : "Client"));
                e.printStackTrace();
                CompletableFuture<Void> failed = new CompletableFuture<>();
                failed.completeExceptionally(e);
                return failed;
            }
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }
    }
}

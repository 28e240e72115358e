// Stand-in for Forge 1.20's net.minecraftforge.network.NetworkHooks: the spawn packet of a modded entity (Forge is not to be had).
package net.minecraftforge.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public class NetworkHooks {
    /** What the server sends a client so it can make the entity; here the client sees the server's own entity list, so it only names the entity. */
    public static class SpawnEntity implements Packet<ClientGamePacketListener> {
        private final net.minecraft.entity.Entity entity;

        SpawnEntity(net.minecraft.entity.Entity entity) {
            this.entity = entity;
        }

        @Override
        public String toString() {
            return "SpawnEntity[" + entity + "]";
        }
    }

    public static Packet<ClientGamePacketListener> getEntitySpawningPacket(net.minecraft.entity.Entity entity) {
        return new SpawnEntity(entity);
    }
}

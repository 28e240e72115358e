// Stand-in for Forge 1.16's net.minecraftforge.fml.network.NetworkHooks: the spawn packet of a modded entity, the same as the 1.20 hook's (Forge is not to be had).
package net.minecraftforge.fml.network;

import net.minecraft.network.IPacket;

public class NetworkHooks {
    public static IPacket<?> getEntitySpawningPacket(net.minecraft.entity.Entity entity) {
        return net.minecraftforge.network.NetworkHooks.getEntitySpawningPacket(entity);
    }
}

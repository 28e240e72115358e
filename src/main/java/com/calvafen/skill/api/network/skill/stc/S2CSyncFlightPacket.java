/*
 * Tells the client whether its own player is sword flying by storing one boolean under
 * IsSwordFlying in that player's persistent data. The flag is the only thing on the wire. Handling
 * is queued onto the main thread and runs only on the client dist, and it does nothing while there
 * is no local player.
 */
package com.calvafen.skill.api.network.skill.stc;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncFlightPacket {
    private final boolean isFlying;

    public S2CSyncFlightPacket(boolean isFlying) {
        this.isFlying = isFlying;
    }

    public static void encode(S2CSyncFlightPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.isFlying);
    }

    public static S2CSyncFlightPacket decode(FriendlyByteBuf buf) {
        return new S2CSyncFlightPacket(buf.readBoolean());
    }

    public static void handle(S2CSyncFlightPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // DistExecutor keeps the client-only Minecraft class from being loaded on a dedicated
        // server.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // 客户端：只负责修改自己的私有标记
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128379_("IsSwordFlying", msg.isFlying);
            }
        }));
        ctx.setPacketHandled(true);
    }
}

/*
 * Server-to-client message carrying one boolean. The client copies that value into its own
 * player's persistent NBT flag IsSwordFlying, mirroring what the toggle packet set on the server.
 * Encoding writes that single boolean, and decoding reads it back into a new instance.
 */
package com.calvafen.skill.api.network.click;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * 服务端强制同步此玩家的飞行状态
 */
public class S2CSyncFlightPacket {

    private final boolean isFlying;

    public S2CSyncFlightPacket(boolean isFlying) {
        this.isFlying = isFlying;
    }

    public static void encode(S2CSyncFlightPacket msg, PacketBuffer buf) {
        buf.writeBoolean(msg.isFlying);
    }

    public static S2CSyncFlightPacket decode(PacketBuffer buf) {
        return new S2CSyncFlightPacket(buf.readBoolean());
    }

    public static void handle(S2CSyncFlightPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        // The nested supplier keeps the client-only Minecraft reference out of reach on a
        // dedicated server. The null check skips packets that arrive while there is no local
        // player.
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // 这里确保只有客户端会执行到 Minecraft.getInstance()
            if (Minecraft.func_71410_x().field_71439_g != null) {
                Minecraft.func_71410_x().field_71439_g.getPersistentData().func_74757_a("IsSwordFlying", msg.isFlying);
            }
        }));
        ctx.setPacketHandled(true);
    }
}

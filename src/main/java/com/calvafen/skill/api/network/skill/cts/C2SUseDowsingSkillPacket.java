/*
 * Client-to-server request with no payload: encode writes nothing and the buffer constructor reads
 * nothing. On the server, the handler runs a new Dowsing for the sending player.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.common.skills.skills.skill.excavation.dowsing.Dowsing;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 勘探：按键后请求服务端执行勘探。不携带数据，技能开关、手持物品与冷却都由 Dowsing 在服务端检查。
 */
public class C2SUseDowsingSkillPacket {

    public C2SUseDowsingSkillPacket() {
    }

    public C2SUseDowsingSkillPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The work is queued rather than run inline. With no sending player, the queued work does
        // nothing.
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender != null) {
                new Dowsing().execute(sender);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}

/*
 * Owns the single SimpleChannel used by every mod packet and registers each message type with a
 * sequential ID, an encoder, a decoder and a handler. init must run once before any packet is
 * sent, and the mod constructor calls it. The two helpers wrap sending toward the server or to one
 * player. A remote side is accepted only when its protocol string equals this one, so both sides
 * must change together.
 */
package com.calvafen.skill.api.network;

import com.calvafen.skill.api.network.click.C2SShootSurroundSwordPacket;
import com.calvafen.skill.api.network.click.C2SShootSwordPacket;
import com.calvafen.skill.api.network.click.C2SToggleFlightPacket;
import com.calvafen.skill.api.network.click.S2CSyncFlightPacket;
import com.calvafen.skill.api.network.skill.cts.C2SEnderWarpPacket;
import com.calvafen.skill.api.network.skill.cts.C2SRainPacket;
import com.calvafen.skill.api.network.skill.cts.C2SUseDowsingSkillPacket;
import com.calvafen.skill.api.network.skill.cts.PacketUpdateOreConfig;
import com.calvafen.skill.api.network.skill.cts.PacketUpdateVoidConfig;
import com.calvafen.skill.api.network.skill.stc.PacketSyncOreConfig;
import com.calvafen.skill.api.network.skill.stc.PacketSyncVoidConfig;
import com.calvafen.skill.api.network.skill.stc.S2CProspectResultPacket;
import com.calvafen.skill.api.network.skill.stc.SyncGoldenStatsPacket;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketHandler {
    /**
     * Both version checks are plain equality, so any change here makes older peers incompatible.
     */
    private static final String PROTOCOL = "1";

    // 注册通道 (skill:main)
    public static final SimpleChannel HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("skill", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,  // 客户端版本校验
            PROTOCOL::equals   // 服务端版本校验
    );

    /**
     * Each registration takes the next value of i, so IDs follow call order. The shoot-sword
     * packet gets 0, toggle-flight gets 1, and so on up to 12 for the prospect result. Inserting,
     * removing or reordering a line shifts every later ID, so client and server must register the
     * same list. Some types decode through a constructor that takes the buffer and others through
     * a static decode method; both fit the decoder argument.
     */
    public static void init() {
        int i = 0;

        // 注册数据包 ID、编解码方法、处理方法
        HANDLER.registerMessage(i++, C2SShootSwordPacket.class,
                C2SShootSwordPacket::encode, C2SShootSwordPacket::new, C2SShootSwordPacket::handle);
        // Here encode and decode are static methods that take the message explicitly, while the
        // entry above uses an instance encode method.
        HANDLER.registerMessage(i++, C2SToggleFlightPacket.class,
                C2SToggleFlightPacket::encode, C2SToggleFlightPacket::decode, C2SToggleFlightPacket::handle);
        HANDLER.registerMessage(i++, C2SShootSurroundSwordPacket.class,
                C2SShootSurroundSwordPacket::encode, C2SShootSurroundSwordPacket::new, C2SShootSurroundSwordPacket::handle);
        HANDLER.registerMessage(i++, C2SEnderWarpPacket.class,
                C2SEnderWarpPacket::encode, C2SEnderWarpPacket::new, C2SEnderWarpPacket::handle);
        HANDLER.registerMessage(i++, S2CSyncFlightPacket.class,
                S2CSyncFlightPacket::encode, S2CSyncFlightPacket::decode, S2CSyncFlightPacket::handle);
        HANDLER.registerMessage(i++, SyncGoldenStatsPacket.class,
                SyncGoldenStatsPacket::toBytes, SyncGoldenStatsPacket::new, SyncGoldenStatsPacket::handle);
        HANDLER.registerMessage(i++, PacketUpdateOreConfig.class,
                PacketUpdateOreConfig::toBytes, PacketUpdateOreConfig::new, PacketUpdateOreConfig::handle);
        HANDLER.registerMessage(i++, PacketUpdateVoidConfig.class,
                PacketUpdateVoidConfig::encode, PacketUpdateVoidConfig::new, PacketUpdateVoidConfig::handle);
        HANDLER.registerMessage(i++, PacketSyncOreConfig.class,
                PacketSyncOreConfig::toBytes, PacketSyncOreConfig::new, PacketSyncOreConfig::handle);
        HANDLER.registerMessage(i++, PacketSyncVoidConfig.class,
                PacketSyncVoidConfig::encode, PacketSyncVoidConfig::new, PacketSyncVoidConfig::handle);
        HANDLER.registerMessage(i++, C2SRainPacket.class,
                C2SRainPacket::encode, C2SRainPacket::decode, C2SRainPacket::handle);
        HANDLER.registerMessage(i++, C2SUseDowsingSkillPacket.class,
                C2SUseDowsingSkillPacket::encode, C2SUseDowsingSkillPacket::new, C2SUseDowsingSkillPacket::handle);
        HANDLER.registerMessage(i++, S2CProspectResultPacket.class,
                S2CProspectResultPacket::encode, S2CProspectResultPacket::new, S2CProspectResultPacket::handle);
    }

    // 客户端发送到服务端
    public static void sendToServer(Object msg) {
        HANDLER.sendToServer(msg);
    }

    // 服务端发送到指定客户端
    public static void sendToClient(ServerPlayerEntity player, Object msg) {
        // The supplier yields the given player, so the message goes only to that player's
        // connection.
        HANDLER.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}

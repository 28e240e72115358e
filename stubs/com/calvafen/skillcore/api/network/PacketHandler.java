// Stand-in for the skillcore mod's PacketHandler (the mod cannot be had here): its own channel "skillcore:main" with its packets.
package com.calvafen.skillcore.api.network;

import com.calvafen.skillcore.api.network.skill.cts.C2SToggleSkillPacket;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownGameTimePacket;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownPacket;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketHandler {
    private static final String PROTOCOL = "1";

    public static final SimpleChannel HANDLER = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("skillcore", "main"), () -> PROTOCOL, PROTOCOL::equals, PROTOCOL::equals);

    static {
        // skillcore registers its packets when its channel is made (it is no mod the loader starts here).
        int id = 0;
        HANDLER.registerMessage(id++, C2SToggleSkillPacket.class,
                C2SToggleSkillPacket::encode, C2SToggleSkillPacket::decode, C2SToggleSkillPacket::handle);
        HANDLER.registerMessage(id++, S2CSyncCooldownPacket.class,
                S2CSyncCooldownPacket::encode, S2CSyncCooldownPacket::decode, S2CSyncCooldownPacket::handle);
        HANDLER.registerMessage(id++, S2CSyncCooldownGameTimePacket.class,
                S2CSyncCooldownGameTimePacket::encode, S2CSyncCooldownGameTimePacket::decode, S2CSyncCooldownGameTimePacket::handle);
    }

    /** Sends a packet of this channel to one player's client. */
    public static void sendToClient(ServerPlayerEntity player, Object msg) {
        HANDLER.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}

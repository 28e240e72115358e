// Stand-in for the skillcore mod's S2CSyncCooldownPacket (the mod cannot be had here): copies the cooldown lengths to the client player.
package com.calvafen.skillcore.api.network.skill.stc;

import java.util.Map;
import java.util.function.Supplier;

import com.calvafen.skillcore.api.capability.skill.SkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CSyncCooldownPacket {
    private final Map<String, Map<String, Long>> cooldown;

    public S2CSyncCooldownPacket(Map<String, Map<String, Long>> cooldown) {
        this.cooldown = cooldown;
    }

    public static void encode(S2CSyncCooldownPacket msg, PacketBuffer buf) {
        S2CSyncCooldownGameTimePacket.writeMap(buf, msg.cooldown);
    }

    public static S2CSyncCooldownPacket decode(PacketBuffer buf) {
        return new S2CSyncCooldownPacket(S2CSyncCooldownGameTimePacket.readMap(buf));
    }

    public static void handle(S2CSyncCooldownPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if (player != null) SkillData.replace(SkillProvider.get(player).getSkillCooldown(), msg.cooldown);
        });
        ctx.setPacketHandled(true);
    }
}

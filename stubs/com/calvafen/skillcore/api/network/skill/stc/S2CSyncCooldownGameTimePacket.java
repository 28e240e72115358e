// Stand-in for the skillcore mod's S2CSyncCooldownGameTimePacket (the mod cannot be had here): copies the cooldown start times to the client player.
package com.calvafen.skillcore.api.network.skill.stc;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.calvafen.skillcore.api.capability.skill.SkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class S2CSyncCooldownGameTimePacket {
    private final Map<String, Map<String, Long>> gameTimes;

    public S2CSyncCooldownGameTimePacket(Map<String, Map<String, Long>> gameTimes) {
        this.gameTimes = gameTimes;
    }

    public static void encode(S2CSyncCooldownGameTimePacket msg, PacketBuffer buf) {
        writeMap(buf, msg.gameTimes);
    }

    public static S2CSyncCooldownGameTimePacket decode(PacketBuffer buf) {
        return new S2CSyncCooldownGameTimePacket(readMap(buf));
    }

    public static void handle(S2CSyncCooldownGameTimePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if (player != null) SkillData.replace(SkillProvider.get(player).getSkillCooldownGameTime(), msg.gameTimes);
        });
        ctx.setPacketHandled(true);
    }

    // category count, then per category: name, entry count, (skill id, long) pairs
    static void writeMap(PacketBuffer buf, Map<String, Map<String, Long>> map) {
        buf.writeInt(map.size());
        for (Map.Entry<String, Map<String, Long>> c : map.entrySet()) {
            buf.func_180714_a(c.getKey());
            buf.writeInt(c.getValue().size());
            for (Map.Entry<String, Long> e : c.getValue().entrySet()) {
                buf.func_180714_a(e.getKey());
                buf.writeLong(e.getValue());
            }
        }
    }

    static Map<String, Map<String, Long>> readMap(PacketBuffer buf) {
        Map<String, Map<String, Long>> map = new HashMap<>();
        for (int n = buf.readInt(); n > 0; n--) {
            String category = buf.func_218666_n();
            Map<String, Long> inner = new HashMap<>();
            for (int k = buf.readInt(); k > 0; k--) {
                String id = buf.func_218666_n();
                inner.put(id, buf.readLong());
            }
            map.put(category, inner);
        }
        return map;
    }
}

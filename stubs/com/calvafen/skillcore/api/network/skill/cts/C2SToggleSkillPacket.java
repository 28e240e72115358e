// Stand-in for the skillcore mod's C2SToggleSkillPacket (the mod cannot be had here): the server flips a learned skill on/off for the sender.
package com.calvafen.skillcore.api.network.skill.cts;

import java.util.function.Supplier;

import com.calvafen.skillcore.api.capability.skill.SkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SToggleSkillPacket {
    private final String category;
    private final String skillId;

    public C2SToggleSkillPacket(String category, ResourceLocation skillId) {
        this(category, skillId.toString());
    }

    private C2SToggleSkillPacket(String category, String skillId) {
        this.category = category;
        this.skillId = skillId;
    }

    public static void encode(C2SToggleSkillPacket msg, PacketBuffer buf) {
        buf.func_180714_a(msg.category);
        buf.func_180714_a(msg.skillId);
    }

    public static C2SToggleSkillPacket decode(PacketBuffer buf) {
        String category = buf.func_218666_n();
        return new C2SToggleSkillPacket(category, buf.func_218666_n());
    }

    public static void handle(C2SToggleSkillPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            PlayerEntity player = ctx.getSender();
            if (player == null) return;
            SkillData data = SkillProvider.get(player);
            // Only a learned skill can be switched; the new state is the opposite of the current one.
            if (data.hasSkill(msg.category, msg.skillId)) {
                data.setActive(msg.category, msg.skillId, !data.isActive(msg.category, msg.skillId));
            }
        });
        ctx.setPacketHandled(true);
    }
}

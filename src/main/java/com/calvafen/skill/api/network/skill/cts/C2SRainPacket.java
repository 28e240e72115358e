/*
 * Carries a skill category and skill id from client to server, and only the farming "skill:rain"
 * pair triggers anything. On the server thread the handler checks a 600-tick cooldown against the
 * world's game time. If the cooldown is still running it shows it and stops. Otherwise it plays a
 * sound at the player and adds a rain cloud at the player's block position. It then records the
 * new cooldown and its start time in the skill capability and sends both maps back to the client.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.common.skills.skills.manager.RainCloudManager;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.api.network.PacketHandler;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownGameTimePacket;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownPacket;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class C2SRainPacket {

    public final String category;
    public final String skillId;

    public C2SRainPacket(String category, String skillId) {
        this.category = category;
        this.skillId = skillId;
    }

    /**
     * Writes category before skillId, so decode must read them in this same order.
     */
    public static void encode(C2SRainPacket msg, FriendlyByteBuf buffer) {
        buffer.m_130070_(msg.category);
        buffer.m_130070_(msg.skillId);
    }

    public static C2SRainPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the first string read becomes category and
        // the second becomes skillId, matching encode; each read is capped at 32767.
        return new C2SRainPacket(buffer.m_130136_(32767), buffer.m_130136_(32767));
    }

    public static void handle(C2SRainPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // World changes run in the queued task on the main server thread, not on the thread that
        // received the packet.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sender there is no server player to act on, so the packet is dropped.
            if (player == null) return;

            ServerLevel world = (ServerLevel) player.m_9236_();

            // Any other category or skill id is accepted but ignored.
            if ("farming".equals(msg.category) && "skill:rain".equals(msg.skillId)) {

                long currentTime = player.m_9236_().m_46467_();
                // The 600L here matches the duration stored below; changing one without the other
                // makes the check and the stored cooldown disagree.
                if (SkillManager.isCooldownSkill(player, "farming", "skill:rain", currentTime, 600L)) {
                    com.calvafen.skill.common.skills.skills.manager.SkillManager.cooldownDisplay(player, "farming", "skill:rain");
                    return;
                }

                BlockPos centerPos = player.m_20183_();
                world.m_5594_(null, centerPos, SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0f, 1.0f);

                RainCloudManager.addCloud(world, centerPos);

                player.getCapability(SkillProvider.SKILL_CAP).ifPresent(cap -> {
                    cap.setSkillCooldown("farming", new ResourceLocation("skill:rain"), 600L);
                    // The time is read again here, but it falls in the same queued task, so it
                    // equals currentTime.
                    cap.setSkillCooldownGameTime("farming", new ResourceLocation("skill:rain"), player.m_9236_().m_46467_());
                    // Both whole maps are sent so the client's copies match the server after this
                    // use.
                    PacketHandler.sendToClient(player, new S2CSyncCooldownPacket(cap.getSkillCooldown()));
                    PacketHandler.sendToClient(player, new S2CSyncCooldownGameTimePacket(cap.getSkillCooldownGameTime()));
                });
            }
        });

        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }

}

/*
 * Handles a client request, with no payload, to summon an arrow-shooting clone of the sending
 * player. The work is queued onto the server thread. It first checks that the sender exists and
 * passes m_6084_, that the skill is active, and that it is not still cooling down. It then adds
 * the clone at the player's position, plays a sound, and stores an 800-tick cooldown with its
 * start time. Both cooldown maps are then pushed to that client, so the sync packets always carry
 * the values just stored.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.common.entities.arrowplayerclone.ArrowPlayerCloneEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.api.network.PacketHandler;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownGameTimePacket;
import com.calvafen.skillcore.api.network.skill.stc.S2CSyncCooldownPacket;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class SummonClonePacket {
    /**
     * Nothing is written because the request's meaning is its arrival alone, so decode reads
     * nothing and returns a fresh instance.
     */
    public static void encode(SummonClonePacket msg, FriendlyByteBuf buf) {
    }

    public static SummonClonePacket decode(FriendlyByteBuf buf) {
        return new SummonClonePacket();
    }

    public static void handle(SummonClonePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            // getSender gives a player only for packets received from a player connection, and a
            // null sender ends the work here.
            ServerPlayer player = ctx.getSender();
            if (player == null || !player.m_6084_()) return;

            // 1. 基础数据校验
            ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
            // This builds the id from namespace and path, while later lines use the single string
            // "skill:stand_in_shooting_i"; both name the same location.
            if (cap == null || !cap.isActive("damage", new ResourceLocation("skill", "stand_in_shooting_i"))) {
                return;
            }

            // 2. 冷却判定 (800 游戏刻)
            if (SkillManager.isCooldownSkill(player, "damage", "skill:stand_in_shooting_i", player.m_9236_().m_46467_(), 800L)) {
                // 冷却中：显示剩余冷却
                com.calvafen.skill.common.skills.skills.manager.SkillManager.cooldownDisplay(player, "damage", "skill:stand_in_shooting_i");
                // A skill that is still cooling down stops here, before anything spawns or the
                // cooldown is stored again, so repeated requests cannot restart the timer.
                return;
            }

            // 3. 生成并安置分身实体
            ArrowPlayerCloneEntity clone = new ArrowPlayerCloneEntity(EntityInit.ARROW_CLONE_PLAYER_ENTITY.get(), player.m_9236_());
            // The position and owner are set before the clone is handed to the world, so the owner
            // is already present when the world receives it.
            clone.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
            clone.setOwner(player);
            player.m_9236_().m_7967_(clone);

            // 播放音效
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_12054_, SoundSource.PLAYERS, 1.0F, 1.0F);

            // 4. 设置技能冷却和冷却起始游戏时间
            cap.setSkillCooldown("damage", new ResourceLocation("skill:stand_in_shooting_i"), 800L);
            // The length and start time are stored as a pair, and the check near the top is passed
            // the same world time value and the same length, 800.
            cap.setSkillCooldownGameTime("damage", new ResourceLocation("skill:stand_in_shooting_i"), player.m_9236_().m_46467_());

            // 5. 向客户端同步冷却数据
            PacketHandler.sendToClient(player, new S2CSyncCooldownPacket(cap.getSkillCooldown()));
            // Both full maps from the capability are sent, not just this skill's entry.
            PacketHandler.sendToClient(player, new S2CSyncCooldownGameTimePacket(cap.getSkillCooldownGameTime()));
        });
        // The packet is marked handled at once; the queued lambda runs later on the main thread.
        ctx.setPacketHandled(true);
    }
}

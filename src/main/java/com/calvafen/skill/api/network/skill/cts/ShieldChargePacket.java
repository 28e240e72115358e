/*
 * Starts a shield charge dash from a packet with no payload. The server acts only for a living
 * player for whom m_21254_ holds and whose skill capability has shield_strike active in the
 * "damage" category. If the item from m_21211_ is not cooling down, it gives that item a 100-tick
 * cooldown and starts a 10-tick charge. It then sets the player's motion forward, sends that
 * motion to the player's client and plays a sound.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.common.event.skills.ShieldSkillEventHandler;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ShieldChargePacket {
    public static void encode(ShieldChargePacket msg, FriendlyByteBuf buf) {}

    public static ShieldChargePacket decode(FriendlyByteBuf buf) { return new ShieldChargePacket(); }

    public static void handle(ShieldChargePacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null && player.m_6084_() && player.m_21254_()) {

                ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
                // A missing capability or an inactive skill ends the task quietly.
                if (cap == null || !cap.isActive("damage", new ResourceLocation("skill", "shield_strike"))) {
                    return;
                }

                Item shieldItem = player.m_21211_().m_41720_();
                // While this item's cooldown runs, further packets do nothing, so a charge starts
                // at most once per 100 ticks per item.
                if (!player.m_36335_().m_41519_(shieldItem)) {
                    player.m_36335_().m_41524_(shieldItem, 100);
                    ShieldSkillEventHandler.startCharge(player, 10);
                    Vec3 look = player.m_20154_();
                    // Example: a look of (1, 0, 0) gives motion (2.0, 0.2, 0.0); the vertical look
                    // component is ignored and lift is fixed at 0.2.
                    player.m_20334_(look.f_82479_ * 2.0, 0.2, look.f_82481_ * 2.0);
                    player.f_19812_ = true;
                    // The new motion is sent straight to the player's own connection so their
                    // client moves with it as well.
                    player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12517_, SoundSource.PLAYERS, 1F, 1F);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}

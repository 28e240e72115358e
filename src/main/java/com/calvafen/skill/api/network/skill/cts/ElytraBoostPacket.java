/*
 * Gives the sending player a velocity boost, in reply to a client-to-server packet that carries no
 * data. Because encode writes nothing and decode returns a fresh instance, all the work is in
 * handle. handle queues a task and marks the packet handled at once. The queued task checks, in
 * this order, the sender, the chest item, the active "ender" skill "skill:elytra_launch" and the
 * cooldown on Items.f_42741_. It then picks a ground or air launch by m_20096_, damages the chest
 * item and sends the new motion to the client.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ElytraItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ElytraBoostPacket {
    /**
     * Encode and decode must both stay at zero bytes, since the packet has no fields.
     */
    public static void encode(ElytraBoostPacket pkt, FriendlyByteBuf buf) {}
    public static ElytraBoostPacket decode(FriendlyByteBuf buf) { return new ElytraBoostPacket(); }

    public static void handle(ElytraBoostPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // Forge's enqueueWork runs this lambda on the main server thread; setPacketHandled below
        // runs right away, before the lambda does.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null || !player.m_6084_()) return;

            ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
            if (chest.m_41720_() != Items.f_42741_ || !ElytraItem.m_41140_(chest)) return;

            ISkillData data = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
            if (data == null || !data.isActive("ender", new ResourceLocation("skill", "elytra_launch"))) return;

            // The cooldown is checked and set in one step: when Items.f_42741_ is free for this
            // player it is put on cooldown for 40, so further packets inside that window are
            // ignored.
            if (!player.m_36335_().m_41519_(Items.f_42741_)) {
                player.m_36335_().m_41524_(Items.f_42741_, 40);
                Vec3 look = player.m_20154_(); // 获取玩家方向

                // On the ground, the look vector's vertical part is ignored: look (0, -0.5, 1)
                // becomes motion (0, 1.2, 1.5). In the air, the whole vector is scaled by 2.2, so
                // looking down drives the player down.
                if (player.m_20096_()) {
                    // 地面起飞：沿视线水平方向抛射并向上弹起
                    player.m_20334_(look.f_82479_ * 1.5, 1.2, look.f_82481_ * 1.5);
                    player.m_36320_(); // 开始鞘翅滑翔
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12230_, SoundSource.PLAYERS, 1.0F, 1.2F);
                } else {
                    // 空中提速：沿视线方向加速
                    player.m_20334_(look.f_82479_ * 2.2, look.f_82480_ * 2.2, look.f_82481_ * 2.2);
                    // 尚未在滑翔时才开始滑翔
                    if (!player.m_21255_()) {
                        player.m_36320_();
                    }
                    player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12518_, SoundSource.PLAYERS, 1.0F, 1.5F);
                }
                // The chest item takes 1 point of damage; the callback passes the chest slot to
                // m_21166_ on the player.
                chest.m_41622_(1, player, (p) -> p.m_21166_(EquipmentSlot.CHEST));

                // The motion was set on the server, so it is sent to the sender's own client as a
                // ClientboundSetEntityMotionPacket built from the player.
                player.f_19812_ = true;
                player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
            }
        });
        context.setPacketHandled(true);
    }
}

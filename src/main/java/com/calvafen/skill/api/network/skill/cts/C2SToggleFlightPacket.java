/*
 * Toggles riding a sword in flight, and each packet, carrying no payload, flips the
 * "IsSwordFlying" flag in persistent data. Turning flight on needs one specific item in the main
 * hand. It saves that stack under "SwordMountItem", takes one item from the hand, tells the client
 * flight is on and plays a sound. Turning it off restores the saved stack to the inventory, or
 * drops it at the player, and tells the client flight is off.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.stc.S2CSyncFlightPacket;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class C2SToggleFlightPacket {

    public static void encode(C2SToggleFlightPacket msg, FriendlyByteBuf buf) {
    }

    public static C2SToggleFlightPacket decode(FriendlyByteBuf buf) {
        return new C2SToggleFlightPacket();
    }

    public static void handle(C2SToggleFlightPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player != null) {
                CompoundTag data = player.getPersistentData();
                // An absent key reads as false, so a player with no record starts on the turn-on
                // branch.
                boolean isCurrentlyFlying = data.m_128471_("IsSwordFlying");

                if (!isCurrentlyFlying) {

                    ItemStack handItem = player.m_21205_();
                    // Holding any other item changes nothing and sends no reply.
                    if (handItem.m_41720_() == Items.f_42430_) {

                        // The stack is saved before the hand changes, and turning off rebuilds the
                        // item from this tag.
                        data.m_128365_("SwordMountItem", handItem.m_41739_(new CompoundTag()));

                        handItem.m_41774_(1);

                        data.m_128379_("IsSwordFlying", true);

                        PacketHandler.HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new S2CSyncFlightPacket(true));

                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 2.0F);
                    }
                } else {

                    // The flag is cleared even without a saved sword, so flight can always be
                    // turned off.
                    data.m_128379_("IsSwordFlying", false);

                    if (data.m_128441_("SwordMountItem")) {

                        ItemStack savedSword = ItemStack.m_41712_(data.m_128469_("SwordMountItem"));

                        // If the inventory cannot take the sword, it is dropped in the world
                        // instead.
                        if (!player.m_150109_().m_36054_(savedSword)) {
                            player.m_36176_(savedSword, false);
                        }

                        // Removing the key means a second turn-off cannot hand the sword out
                        // again.
                        data.m_128473_("SwordMountItem");
                    }

                    // The off message is sent whether or not a saved item existed.
                    PacketHandler.HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new S2CSyncFlightPacket(false));
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}

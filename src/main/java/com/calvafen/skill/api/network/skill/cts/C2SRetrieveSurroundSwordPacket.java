/*
 * Returns every sword the player has stored as surround swords, and the packet carries no payload.
 * On the server thread it discards the player's own sword entities nearby and gives each stored
 * item back. It then clears the stored list, zeroes the flying count, syncs sword data and plays a
 * sound. It undoes C2SShootSurroundSwordPacket, which spawns entities from the same
 * "StoredDiamondSwords" list and raises "FlyingSwordsCount".
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.network.NetworkEvent;

public class C2SRetrieveSurroundSwordPacket {

    public C2SRetrieveSurroundSwordPacket() {
    }

    /**
     * The buffer constructor and encode carry nothing, because the packet's arrival is the whole
     * request.
     */
    public C2SRetrieveSurroundSwordPacket(FriendlyByteBuf buf) {
    }

    public void encode(FriendlyByteBuf buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A missing or dead sender gets nothing back.
            if (player != null && player.m_6084_()) {
                ServerLevel world = (ServerLevel) player.m_9236_();
                CompoundTag playerData = player.getPersistentData();
                // 10 is the NBT compound tag type
                ListTag storedSwords = playerData.m_128437_("StoredDiamondSwords", 10);

                // With an empty list nothing happens at all, not even a sync.
                if (!storedSwords.isEmpty()) {

                    // Only swords owned by this player, inside the area built around them with
                    // 200.0, are discarded, so a sword is not returned twice as both a live entity
                    // and an item from the list.
                    List<SurroundSwordEntity> activeSwords = world.m_6443_(SurroundSwordEntity.class, player.m_20191_().m_82400_(200.0), e -> player.m_20148_().equals(e.getOwner().m_20148_()));
                    for (SurroundSwordEntity sword : activeSwords) {
                        sword.m_142687_(Entity.RemovalReason.DISCARDED);
                    }

                    // Every stored entry is given back, whether it is still ready or already shot,
                    // because shooting never shrinks the list.
                    for (int i = 0; i < storedSwords.size(); i++) {
                        ItemStack swordStack = ItemStack.m_41712_(storedSwords.m_128728_(i));

                        // The Forge helper puts the stack in the inventory and drops in the world
                        // whatever does not fit.
                        ItemHandlerHelper.giveItemToPlayer(player, swordStack);
                    }

                    // Removing the list and zeroing the count together keeps the flying count from
                    // exceeding the list size.
                    playerData.m_128473_("StoredDiamondSwords");
                    playerData.m_128405_("FlyingSwordsCount", 0);

                    // The sync runs after both keys change, so the client receives the cleared
                    // state.
                    PacketHandler.syncSwordData(player);

                    world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11673_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}

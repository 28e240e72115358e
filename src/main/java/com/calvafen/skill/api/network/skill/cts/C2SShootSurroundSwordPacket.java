/*
 * Launches swords from the player's stored list as entities. The list is ordered: its first
 * "FlyingSwordsCount" entries are already in flight and the rest are ready. For a speed between 0
 * and 2, the server shoots either one ready sword or all of them, spawning an entity for each with
 * the item from its list entry. It then raises the flying count, syncs sword data and plays a
 * sound. The list itself is never shrunk here.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;
import com.calvafen.skill.common.init.EntityInit;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

public class C2SShootSurroundSwordPacket {
    /**
     * Launch speed from the client, checked against MAX_SPEED before any use.
     */
    private final float speed;
    /**
     * True shoots every ready sword; false shoots only the next one.
     */
    private final boolean shootAll;
    // 技能发出的速度即上限，超出的包视为篡改
    private static final float MAX_SPEED = 2.0F;

    public C2SShootSurroundSwordPacket(float speed, boolean shootAll) {
        this.speed = speed;
        this.shootAll = shootAll;
    }

    public C2SShootSurroundSwordPacket(FriendlyByteBuf buf) {
        // Reads float then boolean, the order encode writes them.
        this.speed = buf.readFloat();
        this.shootAll = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeFloat(this.speed);
        buf.writeBoolean(this.shootAll);
    }

    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            // A speed outside 0 to MAX_SPEED drops the whole packet; NaN fails both comparisons
            // and is dropped too.
            if (player != null && player.m_6084_() && speed >= 0 && speed <= MAX_SPEED) {
                ServerLevel world = (ServerLevel) player.m_9236_();
                CompoundTag playerData = player.getPersistentData();
                // 10 is the NBT compound tag type
                ListTag storedSwords = playerData.m_128437_("StoredDiamondSwords", 10);

                int flyingCount = playerData.m_128451_("FlyingSwordsCount");
                // Example: 5 stored and 2 flying gives 3 ready; shootAll shoots all 3, otherwise
                // 1. A count at or above the list size gives zero or less, and nothing is shot.
                int availableToShoot = storedSwords.size() - flyingCount;

                if (availableToShoot > 0) {
                    int shootCount = shootAll ? availableToShoot : 1;

                    for (int i = 0; i < shootCount; ++i) {
                        // Ready swords start at index flyingCount, so with 2 flying a volley of 3
                        // uses entries 2, 3 and 4.
                        CompoundTag swordTag = storedSwords.m_128728_(flyingCount + i);
                        ItemStack weaponStack = ItemStack.m_41712_(swordTag);

                        SurroundSwordEntity swordEntity = new SurroundSwordEntity(EntityInit.SURROUND_SWORD_ENTITY.get(), world);
                        swordEntity.setOwner(player);
                        swordEntity.setWeaponItem(weaponStack);
                        // The volley index and the volley size go to shoot along with the speed,
                        // e.g. 0, 1 and 2 of 3.
                        swordEntity.shoot(player, speed, i, shootCount);
                        world.m_7967_(swordEntity);
                    }

                    // Counting these swords as flying here keeps the next packet from shooting the
                    // same entries again.
                    playerData.m_128405_("FlyingSwordsCount", flyingCount + shootCount);

                    PacketHandler.syncSwordData(player);

                    world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}

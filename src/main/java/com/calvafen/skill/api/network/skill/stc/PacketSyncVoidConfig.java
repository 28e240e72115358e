/*
 * Sends the void-mining block blacklist to the client as id strings and rebuilds
 * CLIENT_BLACKLIST_CACHE from them. The set constructor turns each block into its registry key
 * string. encode writes a count followed by each string, and the buffer constructor reads them
 * back in that order. handle swaps in the new cache contents on the main thread.
 */
package com.calvafen.skill.api.network.skill.stc;

import com.calvafen.skill.common.skills.skills.manager.VoidMiningConfigManager;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketSyncVoidConfig {
    /**
     * Because this is a HashSet, duplicate ids collapse and the write order is not fixed.
     */
    private final Set<String> blockIds = new HashSet<>();

    public PacketSyncVoidConfig(Set<Block> blockSet) {
        for (Block b : blockSet) {
            blockIds.add(ForgeRegistries.BLOCKS.getKey(b).toString());
        }
    }

    public PacketSyncVoidConfig(FriendlyByteBuf buf) {
        int size = buf.readInt();
        for (int i = 0; i < size; i++) {
            // The read limit passed here is Short.MAX_VALUE, unlike the 256 used by the ore list
            // packet.
            this.blockIds.add(buf.m_130136_(Short.MAX_VALUE));
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(blockIds.size());
        for (String id : blockIds) {
            buf.m_130070_(id);
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Clearing first means blocks dropped from the server's list leave the cache as well.
            VoidMiningConfigManager.CLIENT_BLACKLIST_CACHE.clear();
            for (String id : blockIds) {
                Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
                if (block != null) {
                    VoidMiningConfigManager.CLIENT_BLACKLIST_CACHE.add(block);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}

/*
 * Carries a list of block id strings to the client and rebuilds the client ore block cache from
 * them. The list goes on the wire as an int count followed by each string, and the reading
 * constructor mirrors that order. handle then clears CLIENT_BLOCK_CACHE on the main thread and
 * adds only the ids found in the block registry.
 */
package com.calvafen.skill.api.network.skill.stc;

import com.calvafen.skill.common.skills.skills.manager.OreMiningConfigManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketSyncOreConfig {
    private final List<String> blockIds;

    public PacketSyncOreConfig(List<String> ids) {
        // The caller's list is kept as given, not copied.
        this.blockIds = ids;
    }

    public PacketSyncOreConfig(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.blockIds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.blockIds.add(buf.m_130136_(256));
        }
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(blockIds.size());
        for (String id : blockIds) {
            buf.m_130070_(id);
        }
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> {
            // 客户端主线程更新缓存
            OreMiningConfigManager.CLIENT_BLOCK_CACHE.clear();
            for (String id : blockIds) {
                ResourceLocation res = new ResourceLocation(id);
                // Ids missing from the client's block registry are skipped, and the rest of the
                // list still loads.
                if (ForgeRegistries.BLOCKS.containsKey(res)) {
                    Block block = ForgeRegistries.BLOCKS.getValue(res);
                    OreMiningConfigManager.CLIENT_BLOCK_CACHE.add(block);
                }
            }

        });
        ctx.setPacketHandled(true);
        // The method returns true in addition to marking the packet handled.
        return true;
    }
}

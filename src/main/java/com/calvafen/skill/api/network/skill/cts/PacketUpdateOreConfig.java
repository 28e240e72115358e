/*
 * Lets the client edit its per-player ore mining block list on the server. The action code picks
 * the edit: 0 adds and 1 removes the block with the sent id, 2 only syncs, 3 resets, and any other
 * value changes nothing. Every packet from a present sender first loads the player's saved list
 * and ends by syncing the list back to the client.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.common.skills.skills.manager.OreMiningConfigManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketUpdateOreConfig {

    /**
     * Action code: 0 add, 1 remove, 2 sync, 3 reset.
     */
    private final int action;

    private final String blockId;

    public PacketUpdateOreConfig(int action, String blockId) {
        this.action = action;
        this.blockId = blockId;
    }

    public PacketUpdateOreConfig(FriendlyByteBuf buf) {
        this.action = buf.readInt();
        // Reads int then block id, capped at 256, in the order toBytes writes them.
        this.blockId = buf.m_130136_(256);
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeInt(action);
        buf.m_130070_(blockId);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();

        ctx.enqueueWork(() -> {
            ServerPlayer player = ctx.getSender();
            if (player == null) return;
            // The saved list is read back before any edit, so an edit after a reload keeps it.
            OreMiningConfigManager.loadFromNBT(player);

            switch (action) {
                case 0:
                    // Empty or unregistered ids are skipped, so only a block found in the registry
                    // reaches the manager.
                    if (!blockId.isEmpty()) {
                        ResourceLocation res = new ResourceLocation(blockId);
                        if (ForgeRegistries.BLOCKS.containsKey(res)) {
                            Block block = ForgeRegistries.BLOCKS.getValue(res);
                            OreMiningConfigManager.addBlock(player, block);
                        }
                    }
                    break;

                case 1:
                    if (!blockId.isEmpty()) {
                        ResourceLocation res = new ResourceLocation(blockId);
                        if (ForgeRegistries.BLOCKS.containsKey(res)) {
                            Block block = ForgeRegistries.BLOCKS.getValue(res);
                            OreMiningConfigManager.removeBlock(player, block);
                        }
                    }
                    break;

                case 2:
                    // Case 2 changes nothing, and the list is still synced a second time below.
                    OreMiningConfigManager.syncToPlayer(player);
                    break;

                case 3:
                    OreMiningConfigManager.reset(player);
                    break;
            }

            // Runs for every action, unknown codes included, so the client always gets the list as
            // it now stands.
            OreMiningConfigManager.syncToPlayer(player);
        });
        ctx.setPacketHandled(true);
        // Returns true to the caller and marks the packet handled before the queued work runs.
        return true;
    }
}

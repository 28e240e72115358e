/*
 * Edits the player's void mining blacklist from the client. Action 0 adds a block and 1 removes
 * it, 3 resets the list to default, and other codes change nothing. Every packet from a present
 * sender is answered with the player's current blacklist.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.stc.PacketSyncVoidConfig;
import com.calvafen.skill.common.skills.skills.manager.VoidMiningConfigManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class PacketUpdateVoidConfig {
    private final int action;
    private final String blockId;

    public PacketUpdateVoidConfig(int action, String blockId) {
        this.action = action;
        this.blockId = blockId;
    }

    public PacketUpdateVoidConfig(FriendlyByteBuf buf) {
        this.action = buf.readInt();
        // Reads int then block id, capped at 32767, matching the order encode writes them.
        this.blockId = buf.m_130136_(32767);
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(action);
        buf.m_130070_(blockId);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer sender = ctx.get().getSender();
            if (sender != null) {
                // Both codes share one lookup; action == 0 is passed as the add flag, so 1
                // removes.
                if (action == 0 || action == 1) {
                    Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(blockId));
                    // An unknown id gives the registry's default, air, which is no block to list.
                    if (block != null && block != Blocks.f_50016_) {
                        VoidMiningConfigManager.modifyPlayerBlacklist(sender, block, action == 0);
                    }
                } else if (action == 3) {
                    // Code 2 has no branch here and only gets the reply below.
                    VoidMiningConfigManager.resetToDefault(sender);
                }

                // The reply is built after any edit, so it already carries this packet's change.
                PacketHandler.HANDLER.sendTo(
                        new PacketSyncVoidConfig(VoidMiningConfigManager.getPlayerBlacklist(sender)),
                        sender.f_8906_.f_9742_,
                        NetworkDirection.PLAY_TO_CLIENT
                );
            }
        });
        ctx.get().setPacketHandled(true);
    }
}

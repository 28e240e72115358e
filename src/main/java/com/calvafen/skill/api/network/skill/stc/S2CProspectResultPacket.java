/*
 * Carries a list of block positions from server to client and, on arrival, hands them to
 * ProspectHighlightRenderer for HIGHLIGHT_TICKS ticks. The wire form is an int count followed by
 * three ints per position; encode writes it and the buffer constructor reads it back in the same
 * order.
 */
package com.calvafen.skill.api.network.skill.stc;

import com.calvafen.skill.client.event.skills.ProspectHighlightRenderer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

// 勘探结果：服务端找到的矿脉坐标，客户端高亮显示
public class S2CProspectResultPacket {
    // 高亮持续时间（10 秒）
    private static final int HIGHLIGHT_TICKS = 200;

    private final List<BlockPos> blocks;

    public S2CProspectResultPacket(List<BlockPos> blocks) {
        this.blocks = blocks;
    }

    /**
     * Reads exactly what encode writes. Three positions take 4 + 3 * 12 = 40 bytes.
     */
    public S2CProspectResultPacket(FriendlyByteBuf buf) {
        int size = buf.readInt();
        this.blocks = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            blocks.add(new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));
        }
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(blocks.size());
        for (BlockPos pos : blocks) {
            buf.writeInt(pos.m_123341_());
            buf.writeInt(pos.m_123342_());
            buf.writeInt(pos.m_123343_());
        }
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor runs the highlight call only when on Dist.CLIENT, after the work is queued.
        ctx.get().enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
                ProspectHighlightRenderer.addHighlight(blocks, HIGHLIGHT_TICKS)));
        ctx.get().setPacketHandled(true);
    }
}

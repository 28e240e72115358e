// Stand-in for Minecraft 1.20's net.minecraft.client.renderer.MultiBufferSource: the 1.20 names of IRenderTypeBuffer (getBuffer runs through m_6299_).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource extends net.minecraft.client.renderer.IRenderTypeBuffer {
    /** getBuffer */
    VertexConsumer m_6299_(RenderType type);
    @Override default IVertexBuilder getBuffer(RenderType type) { return m_6299_(type); }

    /** Stand-in helper: a buffer source that project code made under the 1.16 name, seen as a MultiBufferSource. */
    static MultiBufferSource of(IRenderTypeBuffer buffers) {
        if (buffers instanceof MultiBufferSource) return (MultiBufferSource) buffers;
        return type -> VertexConsumer.of(buffers.getBuffer(type));
    }

    class BufferSource extends IRenderTypeBuffer.Impl implements MultiBufferSource {
        @Override public VertexConsumer m_6299_(RenderType type) { return getBuffer(type); }
        public void m_109912_(RenderType type) { finish(type); } // endBatch(type)
    }
}

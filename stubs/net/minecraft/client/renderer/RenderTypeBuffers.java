// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.RenderTypeBuffers (1.20 RenderBuffers): holds the one recording buffer source.
package net.minecraft.client.renderer;

public class RenderTypeBuffers {
    private final MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
    public MultiBufferSource.BufferSource func_228487_b_() { return bufferSource; } // getBufferSource
    public MultiBufferSource.BufferSource m_110104_() { return bufferSource; } // bufferSource (1.20)
}

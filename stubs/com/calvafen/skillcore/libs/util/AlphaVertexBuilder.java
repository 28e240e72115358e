// Stand-in for the skillcore mod's AlphaVertexBuilder (the mod cannot be had here): a vertex consumer that scales the alpha it passes on.
package com.calvafen.skillcore.libs.util;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class AlphaVertexBuilder implements VertexConsumer {
    private final VertexConsumer delegate;
    private final float alpha;

    /** alpha (0..1) multiplies every alpha value passed on to the delegate. */
    public AlphaVertexBuilder(IVertexBuilder delegate, float alpha) {
        // Every buffer the stand-in hands out is a VertexConsumer (the 1.20 type of the pair).
        this.delegate = (VertexConsumer) delegate;
        this.alpha = alpha;
    }

    private int scale(int a) {
        return Math.max(0, Math.min(255, Math.round(a * alpha)));
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) { delegate.m_5483_(x, y, z); return this; }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) { delegate.m_6122_(r, g, b, scale(a)); return this; }

    @Override
    public VertexConsumer m_7421_(float u, float v) { delegate.m_7421_(u, v); return this; }

    @Override
    public VertexConsumer m_7122_(int u, int v) { delegate.m_7122_(u, v); return this; }

    @Override
    public VertexConsumer m_7120_(int u, int v) { delegate.m_7120_(u, v); return this; }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) { delegate.m_5601_(x, y, z); return this; }

    @Override
    public void m_5752_() { delegate.m_5752_(); }

    @Override
    public void m_7404_(int r, int g, int b, int a) { delegate.m_7404_(r, g, b, scale(a)); }

    @Override
    public void m_141991_() { delegate.m_141991_(); }
}

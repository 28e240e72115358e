package com.calvafen.skill.client.render;

import java.util.OptionalDouble;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.RenderType;

/**
 * The mod's own render types. Extending RenderType only gives access to its shards.
 */
public class CustomRenderTypes extends RenderType {

    /**
     * Lines drawn through blocks: no depth test and no culling, so highlighted ores show behind
     * walls.
     */
    public static final RenderType XRAY_LINES = m_173215_("skill_xray_lines",
            DefaultVertexFormat.f_166851_, VertexFormat.Mode.LINES, 256, false, false,
            RenderType.CompositeState.m_110628_()
                    .m_173292_(f_173095_)
                    .m_110673_(new LineStateShard(OptionalDouble.of(2.0)))
                    .m_110685_(f_110139_)
                    .m_110661_(f_110110_)
                    .m_110663_(f_110111_)
                    .m_110691_(false));

    private CustomRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                              boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }
}

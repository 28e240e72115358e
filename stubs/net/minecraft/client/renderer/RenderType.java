// Stand-in for Minecraft's net.minecraft.client.renderer.RenderType (both versions): named render types with a primitive mode and depth test; buffers of them record what is drawn.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.util.ResourceLocation;

public class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> NAMED = new HashMap<>();
    final VertexFormat.Mode mode;
    final boolean depthTest;

    /** 1.20's constructor, so a class may extend RenderType (to reach the shards) as in the game. */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
            boolean sortOnUpload, Runnable setupState, Runnable clearState) { this(name, mode, true); }

    private RenderType(String name, VertexFormat.Mode mode, boolean depthTest) {
        super(name);
        this.mode = mode;
        this.depthTest = depthTest;
    }

    public static synchronized RenderType named(String kind, Object texture) { return NAMED.computeIfAbsent(kind + "(" + texture + ")", n -> new RenderType(n, VertexFormat.Mode.QUADS, true)); } // Stand-in helper: the quad type of the given kind and texture, one object per name.
    public static RenderType func_228642_d_(ResourceLocation texture) { return named("entity_translucent", texture); } // entityTranslucent (1.16)
    public static RenderType m_110473_(ResourceLocation texture) { return named("entity_translucent", texture); } // entityTranslucent
    public static RenderType m_110470_(ResourceLocation texture) { return named("entity_translucent_cull", texture); } // entityTranslucentCull

    /** 1.20's RenderType.create, m_173215_ (public here): a type of the given primitive mode; the composite state says whether depth is tested. */
    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling,
            boolean sortOnUpload, CompositeState state) { return new RenderType(name, mode, state.depthTest); }

    public static final class CompositeState {
        final boolean depthTest;
        private CompositeState(boolean depthTest) { this.depthTest = depthTest; }
        public static CompositeStateBuilder m_110628_() { return new CompositeStateBuilder(); } // builder

        public static final class CompositeStateBuilder {
            private boolean depthTest = true;

            public CompositeStateBuilder m_110663_(DepthTestStateShard state) { // setDepthTestState
                depthTest = state.test;
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard state) { return this; } // setShaderState
            public CompositeStateBuilder m_110673_(LineStateShard state) { return this; } // setLineState
            public CompositeStateBuilder m_110685_(TransparencyStateShard state) { return this; } // setTransparencyState
            public CompositeStateBuilder m_110661_(CullStateShard state) { return this; } // setCullState
            public CompositeState m_110691_(boolean outline) { return new CompositeState(depthTest); } // createCompositeState
        }
    }
}

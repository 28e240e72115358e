// Stand-in for Minecraft 1.20's net.minecraft.client.renderer.RenderStateShard: the named state pieces a RenderType is built from (plain: only depth test matters here).
package net.minecraft.client.renderer;

import java.util.OptionalDouble;

public abstract class RenderStateShard {
    protected final String name;
    protected RenderStateShard(String name) { this.name = name; }
    @Override public String toString() { return name; }
    public static final DepthTestStateShard f_110111_ = new DepthTestStateShard("always", false); // NO_DEPTH_TEST
    public static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency"); // TRANSLUCENT_TRANSPARENCY
    public static final CullStateShard f_110110_ = new CullStateShard(false); // NO_CULL
    public static final ShaderStateShard f_173095_ = new ShaderStateShard("rendertype_lines"); // RENDERTYPE_LINES_SHADER

    public static class DepthTestStateShard extends RenderStateShard {
        final boolean test;

        public DepthTestStateShard(String function, boolean test) {
            super("depth_test[" + function + "]");
            this.test = test;
        }
    }

    public static class LineStateShard extends RenderStateShard {
        public LineStateShard(OptionalDouble width) { super("line_width[" + (width.isPresent() ? width.getAsDouble() : "window_scale") + "]"); }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name) { super(name); }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) { super("cull[" + cull + "]"); }
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(String name) { super(name); }
    }
}

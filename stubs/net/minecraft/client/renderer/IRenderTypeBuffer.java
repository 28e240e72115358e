// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.IRenderTypeBuffer: buffers by render type; Impl records each finished primitive in the render log.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.RenderLog;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    class Impl implements IRenderTypeBuffer {
        private final Map<RenderType, Recorder> buffers = new LinkedHashMap<>();

        protected Impl() {
        }

        @Override public VertexConsumer getBuffer(RenderType type) { return buffers.computeIfAbsent(type, Recorder::new); }
        public void func_228461_a_() { buffers.values().forEach(r -> r.count = 0); } // finish: everything buffered is drawn (a half-built primitive is dropped).

        protected void finish(RenderType type) {
            Recorder r = buffers.get(type);
            if (r != null) r.count = 0;
        }
    }

    /** The vertex sink of one render type: every complete line/quad becomes a render-log line. */
    final class Recorder implements VertexConsumer {
        private final RenderType type;
        private int count;
        private double x, y, z, fx, fy, fz;
        private int r, g, b, a, fr, fg, fb, fa;
        private boolean colored;
        private int[] defaultColor;

        Recorder(RenderType type) {
            this.type = type;
        }

        public VertexConsumer m_5483_(double x, double y, double z) {
            this.x = x; this.y = y; this.z = z;
            colored = false;
            return this;
        }

        public VertexConsumer m_6122_(int r, int g, int b, int a) {
            this.r = r; this.g = g; this.b = b; this.a = a;
            colored = true;
            return this;
        }

        public VertexConsumer m_7421_(float u, float v) { return this; }
        public VertexConsumer m_7122_(int u, int v) { return this; }
        public VertexConsumer m_7120_(int u, int v) { return this; }
        public VertexConsumer m_5601_(float x, float y, float z) { return this; }

        public void m_5752_() {
            if (!colored) {
                int[] c = defaultColor != null ? defaultColor : new int[] {255, 255, 255, 255};
                r = c[0]; g = c[1]; b = c[2]; a = c[3];
            }
            if (count == 0) {
                fx = x; fy = y; fz = z; fr = r; fg = g; fb = b; fa = a;
            }
            if (++count < type.mode.primitiveLength) return;
            count = 0;
            String kind = type.mode == com.mojang.blaze3d.vertex.VertexFormat.Mode.LINES ? "line" : "quad";
            boolean depth = type.depthTest && RenderSystem.isDepthTestOn();
            RenderLog.add(kind + " '" + type + "' color=" + fr + "," + fg + "," + fb + "," + fa + (depth ? "" : " depth=off"),
                    " first=(" + RenderLog.num(fx) + "," + RenderLog.num(fy) + "," + RenderLog.num(fz) + ")");
        }

        public void m_7404_(int r, int g, int b, int a) { defaultColor = new int[] {r, g, b, a}; }
        public void m_141991_() { defaultColor = null; }
    }
}

// Stand-in for Minecraft 1.20's com.mojang.blaze3d.vertex.VertexFormat: a vertex layout and the primitive modes (the game is not to be had).
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        LINES(2), QUADS(4);

        /** Vertices per primitive. */
        public final int primitiveLength;

        Mode(int primitiveLength) {
            this.primitiveLength = primitiveLength;
        }
    }
}

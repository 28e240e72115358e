// Stand-in for Minecraft 1.20's com.mojang.blaze3d.vertex.DefaultVertexFormat: the vertex layouts render types name (the game is not to be had).
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_166851_ = new VertexFormat(); // POSITION_COLOR_NORMAL
}

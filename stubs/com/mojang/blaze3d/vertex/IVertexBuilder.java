// Stand-in for Minecraft 1.16's com.mojang.blaze3d.vertex.IVertexBuilder: the vertex sink a renderer writes to (the game is not to be had).
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
    /** pos */
    IVertexBuilder func_225582_a_(double x, double y, double z);

    /** color */
    IVertexBuilder func_225586_a_(int r, int g, int b, int a);

    /** tex */
    IVertexBuilder func_225583_a_(float u, float v);

    /** overlay */
    IVertexBuilder func_225585_a_(int u, int v);

    /** lightmap */
    IVertexBuilder func_225587_b_(int u, int v);

    /** normal */
    IVertexBuilder func_225584_a_(float x, float y, float z);

    /** endVertex */
    void func_181675_d();
}

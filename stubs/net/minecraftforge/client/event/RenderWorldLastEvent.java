// Stand-in for Forge 1.16's net.minecraftforge.client.event.RenderWorldLastEvent: posted after the world is drawn.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.WorldRenderer;
import net.minecraftforge.eventbus.api.Event;

import org.joml.Matrix4f;

public class RenderWorldLastEvent extends Event {
    private final MatrixStack mat;

    /**
     * Only the matrix stack is kept, while Forge exposes every argument.
     */
    public RenderWorldLastEvent(WorldRenderer context, MatrixStack mat, float partialTicks, Matrix4f projectionMatrix, long finishTimeNano) {
        this.mat = mat;
    }

    public MatrixStack getMatrixStack() { return mat; }
}

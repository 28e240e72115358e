// Stand-in for Forge's net.minecraftforge.client.event.RenderPlayerEvent: around drawing a player (Pre cancelable, Post); getters of both versions.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.player.PlayerEvent;

/**
 * Unlike Forge's event, this one offers no getRenderer, so the renderer is stored but never
 * returned.
 */
public class RenderPlayerEvent extends PlayerEvent {
    private final PlayerRenderer renderer;
    private final float partialRenderTick;
    private final MatrixStack stack;
    private final IRenderTypeBuffer buffers;
    private final int light;

    public RenderPlayerEvent(PlayerEntity player, PlayerRenderer renderer, float partialRenderTick, MatrixStack stack, IRenderTypeBuffer buffers, int light) {
        super(player);
        this.renderer = renderer;
        this.partialRenderTick = partialRenderTick;
        this.stack = stack;
        this.buffers = buffers;
        this.light = light;
    }

    /**
     * Each Forge version has one of these name sets, but this stub answers to both the 1.16 and
     * the 1.20 names with the same value.
     */
    public float getPartialRenderTick() { return partialRenderTick; }
    public float getPartialTick() { return partialRenderTick; }
    public MatrixStack getMatrixStack() { return stack; }
    public PoseStack getPoseStack() { return PoseStack.of(stack); }
    public IRenderTypeBuffer getBuffers() { return buffers; }
    public MultiBufferSource getMultiBufferSource() { return MultiBufferSource.of(buffers); }
    public int getLight() { return light; }
    public int getPackedLight() { return light; }

    public static class Pre extends RenderPlayerEvent {
        public Pre(PlayerEntity player, PlayerRenderer renderer, float partialRenderTick, MatrixStack stack, IRenderTypeBuffer buffers, int light) { super(player, renderer, partialRenderTick, stack, buffers, light); }
        @Override public boolean isCancelable() { return true; }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(PlayerEntity player, PlayerRenderer renderer, float partialRenderTick, MatrixStack stack, IRenderTypeBuffer buffers, int light) { super(player, renderer, partialRenderTick, stack, buffers, light); }
    }
}

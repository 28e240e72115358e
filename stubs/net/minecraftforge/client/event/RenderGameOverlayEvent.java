// Stand-in for Forge 1.16's net.minecraftforge.client.event.RenderGameOverlayEvent: the HUD render events (Pre cancelable, Post).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Only ALL exists here, while Forge's ElementType also lists HUD parts such as HOTBAR and
     * CROSSHAIRS.
     */
    public enum ElementType {
        ALL
    }

    private final MatrixStack mStack;
    private final float partialTicks;
    private final ElementType type;

    /**
     * The window is dropped here, while Forge keeps it for getWindow.
     */
    public RenderGameOverlayEvent(MatrixStack mStack, float partialTicks, MainWindow window) {
        this.mStack = mStack;
        this.partialTicks = partialTicks;
        this.type = null;
    }

    private RenderGameOverlayEvent(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) {
        this.mStack = mStack;
        this.partialTicks = parent.partialTicks;
        this.type = type;
    }

    public MatrixStack getMatrixStack() { return mStack; }
    public float getPartialTicks() { return partialTicks; }
    public ElementType getType() { return type; }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) { super(mStack, parent, type); }
        @Override public boolean isCancelable() { return true; }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack mStack, RenderGameOverlayEvent parent, ElementType type) { super(mStack, parent, type); }
    }
}

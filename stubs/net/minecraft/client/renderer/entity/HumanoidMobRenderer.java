// Stand-in for Minecraft 1.20's net.minecraft.client.renderer.entity.HumanoidMobRenderer: the 1.20 name of BipedRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Mob;

public class HumanoidMobRenderer<T extends Mob, M extends HumanoidModel<T>> extends net.minecraft.client.renderer.entity.BipedRenderer<T, M> {
    /**
     * Takes any EntityRendererManager, unlike Minecraft 1.20, whose constructor requires an
     * EntityRendererProvider.Context.
     */
    public HumanoidMobRenderer(EntityRendererManager context, M model, float shadowSize) { super(context, model, shadowSize); }
}

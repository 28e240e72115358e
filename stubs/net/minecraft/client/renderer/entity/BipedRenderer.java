// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.entity.BipedRenderer: the renderer of humanoid mobs.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.entity.MobEntity;

public class BipedRenderer<T extends MobEntity, M extends HumanoidModel<T>> extends LivingRenderer<T, M> {
    public BipedRenderer(EntityRendererManager manager, M model, float shadowSize) { super(manager, model, shadowSize); }
}

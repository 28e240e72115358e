// Stand-in for Minecraft 1.20's net.minecraft.client.renderer.entity.EntityRendererProvider: a renderer factory; its Context extends EntityRendererManager, so 1.16 renderer constructors fit.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context extends EntityRendererManager {
        public Context(EntityRendererManager manager) { super(manager); }
        public ModelPart m_174023_(ModelLayerLocation layer) { return new ModelPart(layer.toString()); } // bakeLayer: a part naming the layer (the plain models build their own parts).
    }
}

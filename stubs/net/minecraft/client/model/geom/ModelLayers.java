// Stand-in for Minecraft 1.20's net.minecraft.client.model.geom.ModelLayers: the vanilla model layer names.
package net.minecraft.client.model.geom;

public class ModelLayers {
    /** PLAYER */
    public static final ModelLayerLocation f_171162_ = new ModelLayerLocation("minecraft:player", "main");
}

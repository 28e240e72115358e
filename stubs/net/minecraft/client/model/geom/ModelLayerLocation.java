// Stand-in for Minecraft 1.20's net.minecraft.client.model.geom.ModelLayerLocation: names one baked model layer.
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
    private final String model;
    private final String layer;

    public ModelLayerLocation(String model, String layer) {
        this.model = model;
        this.layer = layer;
    }

    @Override public String toString() { return model + "#" + layer; }
}

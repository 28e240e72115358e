// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.model.ItemCameraTransforms: the item display modes.
package net.minecraft.client.renderer.model;

public class ItemCameraTransforms {
    public enum TransformType {
        FIXED
    }
}

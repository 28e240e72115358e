// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.ActiveRenderInfo: the camera's position and angles, taken from the viewing entity.
package net.minecraft.client.renderer;

import net.minecraft.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class ActiveRenderInfo {
    private Vec3 position = Vec3.f_82478_;
    private float yaw;
    private float pitch;
    public Vec3 func_216785_c() { return position; } // getProjectedView

    /** Stand-in helper: puts the camera at the entity's eyes, looking where it looks. */
    public void setup(Entity entity, float partialTicks) {
        position = Vec3.copyOf(entity.func_174824_e(partialTicks));
        setAngles(entity.field_70177_z, entity.field_70125_A);
    }

    /** Stand-in helper. */
    public void setAngles(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float getYaw() { return yaw; } // Stand-in helper.
    public float getPitch() { return pitch; } // Stand-in helper.
    public Quaternionf rotation() { return new Quaternionf().rotationY((float) Math.toRadians(-yaw)).rotateX((float) Math.toRadians(pitch)); } // Stand-in helper: the camera orientation (billboards face the camera with it).
}

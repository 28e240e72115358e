// Stand-in for Minecraft 1.20's net.minecraft.client.model.HumanoidModel (1.16 BipedModel): humanoid parts, flags and arm poses; drawing writes one quad per shown part.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.Draw;
import net.minecraft.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> {
    public enum ArmPose {
        EMPTY, BOW_AND_ARROW
    }

    /** Every part, in drawing order. */
    protected final List<ModelPart> parts = new ArrayList<>();
    /** headwear (1.16 field_178720_f) and hat (1.20 f_102809_): one part. */
    public ModelPart field_178720_f;
    public ModelPart f_102809_;
    /** isChild (1.16 field_217114_e) and young (1.20 f_102610_): fields both name sets write, kept apart (the plain model draws no child size). */
    public boolean field_217114_e;
    public boolean f_102610_;
    public boolean f_102609_; // riding
    public ArmPose f_102815_ = ArmPose.EMPTY; // leftArmPose
    public ArmPose f_102816_ = ArmPose.EMPTY; // rightArmPose

    protected HumanoidModel() {
        for (String n : new String[] {"head", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) part(n);
        field_178720_f = f_102809_ = part("hat");
    }

    protected ModelPart part(String name) {
        ModelPart p = new ModelPart(name);
        parts.add(p);
        return p;
    }

    /** render: one quad per shown part (colour components 0..1). */
    public void func_225598_a_(MatrixStack ms, IVertexBuilder vb, int light, int overlay, float r, float g, float b, float a) {
        for (ModelPart p : parts) {
            if (p.isShown()) Draw.quad(vb, ms, (int) (r * 255f), (int) (g * 255f), (int) (b * 255f), (int) (a * 255f), overlay, light);
        }
    }
}

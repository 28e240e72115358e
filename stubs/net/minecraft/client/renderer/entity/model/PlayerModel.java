// Stand-in for Minecraft 1.16's net.minecraft.client.renderer.entity.model.PlayerModel: the player model's wear layers, under both versions' field names (one part each).
package net.minecraft.client.renderer.entity.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends net.minecraft.client.model.HumanoidModel<T> {
    public ModelPart field_178730_v; // bodyWear
    public ModelPart field_178734_a; // leftArmwear
    public ModelPart field_178732_b; // rightArmwear
    public ModelPart field_178733_c; // leftLegwear
    public ModelPart field_178731_d; // rightLegwear
    public ModelPart f_103378_; // jacket
    public ModelPart f_103374_; // leftSleeve
    public ModelPart f_103375_; // rightSleeve
    public ModelPart f_103376_; // leftPants
    public ModelPart f_103377_; // rightPants

    public PlayerModel(float modelSize, boolean smallArms) {
        field_178730_v = f_103378_ = part("jacket");
        field_178734_a = f_103374_ = part("left_sleeve");
        field_178732_b = f_103375_ = part("right_sleeve");
        field_178733_c = f_103376_ = part("left_pants");
        field_178731_d = f_103377_ = part("right_pants");
    }
}

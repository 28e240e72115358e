// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.attributes.Attributes: the same attribute objects under 1.20 names (the game is not to be had).
package net.minecraft.world.entity.ai.attributes;

public class Attributes extends net.minecraft.entity.ai.attributes.Attributes {
    public static final Attribute f_22276_ = field_233818_a_;
    public static final Attribute f_22278_ = field_233820_c_;
    public static final Attribute f_22279_ = field_233821_d_;
    public static final Attribute f_22281_ = field_233823_f_;
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.ai.attributes.Attributes: the vanilla attributes (1.20 objects, so both names are one attribute; the game is not to be had).
package net.minecraft.entity.ai.attributes;

import net.minecraft.world.entity.ai.attributes.Attribute;

/**
 * Ten attributes only; the game's class also defines flying speed, horse jump strength and zombie
 * reinforcements and registers every attribute, which this stub skips.
 */
public class Attributes {
    public static final Attribute field_233818_a_ = new RangedAttribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0);
    public static final Attribute field_233819_b_ = new RangedAttribute("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0);
    public static final Attribute field_233820_c_ = new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final Attribute field_233821_d_ = new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0);
    public static final Attribute field_233823_f_ = new RangedAttribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final Attribute field_233824_g_ = new RangedAttribute("attribute.name.generic.attack_knockback", 0.0, 0.0, 5.0);
    public static final Attribute field_233825_h_ = new RangedAttribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0);
    public static final Attribute field_233826_i_ = new RangedAttribute("attribute.name.generic.armor", 0.0, 0.0, 30.0);
    public static final Attribute field_233827_j_ = new RangedAttribute("attribute.name.generic.armor_toughness", 0.0, 0.0, 20.0);
    public static final Attribute field_233828_k_ = new RangedAttribute("attribute.name.generic.luck", 0.0, -1024.0, 1024.0);
}

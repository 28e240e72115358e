// Stand-in for Minecraft 1.20's net.minecraft.world.entity.monster.Monster: a hostile mob (the vanilla hostile kinds are made as this; the game is not to be had).
package net.minecraft.world.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class Monster extends PathfinderMob implements Enemy {
    public Monster(EntityType<?> type, World world) {
        super(type, world);
        this.field_70728_aV = 5;
    }

    /** createMonsterAttributes */
    public static AttributeSupplier.Builder m_33035_() {
        return func_233666_p_().func_233814_a_(Attributes.field_233823_f_);
    }

    @Override protected AttributeModifierMap standInDefaultAttributes() { return m_33035_().func_233813_a_(); }
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.boss.dragon.EnderDragonEntity: the dragon, whose death drops its XP (a mixin changes the respawned dragon's 500; the game is not to be had).
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;

public class EnderDragonEntity extends net.minecraft.world.entity.Mob {
    /** Host-facing stand-in for the dragon fight's "previously killed" flag: a respawned dragon gives 500 XP, the first 12000. */
    public boolean previouslyKilled;
    public int field_70995_bG;

    public EnderDragonEntity(EntityType<?> type, World world) { super(type, world); }

    @Override
    protected AttributeModifierMap standInDefaultAttributes() {
        return func_233666_p_().func_233815_a_(Attributes.field_233818_a_, 200.0).func_233813_a_();
    }

    @Override protected void func_70609_aI() { tickDeath(); }

    /** The dragon's death: it rises for 200 ticks, then drops all its XP as orbs and goes away. A mixin modifies the constant 500. */
    protected void tickDeath() {
        ++field_70995_bG;
        func_70107_b(func_226277_ct_(), func_226278_cu_() + 0.1, func_226281_cx_());
        if (field_70995_bG >= 200 && !field_70170_p.field_72995_K) {
            int xp = previouslyKilled ? 500 : 12000;
            standInDropExperience(xp);
            func_70106_y();
        }
    }
}

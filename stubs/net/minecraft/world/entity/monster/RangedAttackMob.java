// Stand-in for Minecraft 1.20's net.minecraft.world.entity.monster.RangedAttackMob: a mob that shoots its target (the game is not to be had).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.LivingEntity;

public interface RangedAttackMob {
    /** performRangedAttack */
    void m_6504_(LivingEntity target, float distanceFactor);
}

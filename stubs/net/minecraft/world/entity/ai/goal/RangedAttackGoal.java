// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.goal.RangedAttackGoal: shoots the mob's target every interval while it is in range (the game is not to be had).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob shooter;
    private final int interval;
    private final float range;
    private int attackTime = -1;

    /**
     * This stub ignores speed: unlike Minecraft's goal, it never walks toward or looks at the
     * target and never checks line of sight.
     */
    public RangedAttackGoal(RangedAttackMob shooter, double speed, int interval, float range) {
        this.shooter = shooter;
        this.mob = (Mob) shooter;
        this.interval = interval;
        this.range = range;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.func_70089_S();
    }

    @Override public void m_8041_() { attackTime = -1; }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        if (target == null) return;
        double distSq = mob.func_70068_e(target);
        if (--attackTime == 0) {
            if (distSq > range * range) return;
            float factor = (float) Math.sqrt(distSq) / range;
            shooter.m_6504_(target, Math.max(0.1F, Math.min(1.0F, factor)));
            attackTime = interval;
        } else if (attackTime < 0) {
            attackTime = interval;
        }
    }
}

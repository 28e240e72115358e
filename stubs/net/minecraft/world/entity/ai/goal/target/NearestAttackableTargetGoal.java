// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal: picks the nearest fitting entity in follow range as the mob's target (the game is not to be had).
package net.minecraft.world.entity.ai.goal.target;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class NearestAttackableTargetGoal<T extends net.minecraft.entity.LivingEntity> extends Goal {
    private final Mob mob;
    private final Class<T> targetType;
    private final int randomInterval;
    private final Predicate<LivingEntity> selector;

    /**
     * This stub ignores mustSee and mustReach, while Minecraft's goal uses them to require line of
     * sight and a reachable path.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        this.mob = mob;
        this.targetType = targetType;
        this.randomInterval = randomInterval;
        this.selector = selector;
    }

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) { this(mob, targetType, 10, mustSee, false, null); }

    @Override
    public boolean m_8036_() {
        LivingEntity current = mob.m_5448_();
        if (current != null && current.func_70089_S()) return false;
        if (randomInterval > 0 && mob.field_70146_Z.nextInt(randomInterval) != 0) return false;
        double range = mob.func_233645_dx_().func_233790_b_(Attributes.field_233819_b_) ? mob.func_233637_b_(Attributes.field_233819_b_) : 16.0;
        List<T> near = mob.field_70170_p.func_175647_a(targetType, mob.func_174813_aQ().func_72314_b(range, 4.0, range),
                e -> e != mob && e.func_70089_S() && (selector == null || selector.test((LivingEntity) e)));
        T best = null;
        for (T e : near) {
            if (best == null || mob.func_70068_e(e) < mob.func_70068_e(best)) best = e;
        }
        if (best == null) return false;
        mob.m_6710_(best);
        return true;
    }

    /**
     * This stub never keeps the goal running, unlike Minecraft's target goals, which continue
     * while the target stays valid.
     */
    @Override public boolean m_8045_() { return false; }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.goal.LookAtPlayerGoal: the mob turns its head to the nearest entity of a kind in range (the game is not to be had).
package net.minecraft.world.entity.ai.goal;

import java.util.List;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float range;
    private LivingEntity lookAt;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float range) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.range = range;
    }

    @Override
    public boolean m_8036_() {
        List<? extends LivingEntity> near = mob.field_70170_p.func_175647_a(lookAtType, mob.func_174813_aQ().func_186662_g(range), e -> e != mob);
        lookAt = null;
        for (LivingEntity e : near) {
            if (lookAt == null || mob.func_70068_e(e) < mob.func_70068_e(lookAt)) lookAt = e;
        }
        return lookAt != null;
    }

    @Override
    public void m_8037_() {
        if (lookAt == null) return;
        double dx = lookAt.func_226277_ct_() - mob.func_226277_ct_(), dz = lookAt.func_226281_cx_() - mob.func_226281_cx_();
        mob.field_70759_as = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
    }
}

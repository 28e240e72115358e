// Stand-in for Minecraft 1.20's net.minecraft.world.entity.ai.navigation.PathNavigation: where a mob is told to walk (recorded, not walked; the game is not to be had).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class PathNavigation {
    protected final MobEntity mob;
    private Entity target;
    private double speed;

    public PathNavigation(MobEntity mob) { this.mob = mob; }

    /** tryMoveToEntityLiving: the mob now heads for that entity. */
    public boolean func_75497_a(Entity entity, double speed) {
        this.target = entity;
        this.speed = speed;
        return entity != null;
    }

    public void func_75499_g() { target = null; } // clearPath
    public void m_26573_() { func_75499_g(); } // stop
    public Entity standInTarget() { return target; } // The entity the mob heads for (stand-in helper for tests).
}

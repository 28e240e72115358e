// Stand-in for Minecraft 1.16's net.minecraft.entity.projectile.ProjectileHelper: the entity a ray hits first (the game is not to be had).
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;

public class ProjectileHelper {
    /** rayTraceEntities: the nearest entity (not the shooter) in box that passes the filter and whose box the ray from start to end crosses within distanceSq. */
    public static EntityRayTraceResult func_221273_a(Entity shooter, Vector3d start, Vector3d end, AxisAlignedBB box, Predicate<Entity> filter, double distanceSq) {
        double best = distanceSq;
        Entity hit = null;
        Vector3d hitVec = null;
        for (Entity e : shooter.field_70170_p.func_72839_b(shooter, box)) {
            if (!filter.test(e)) continue;
            AxisAlignedBB eb = e.func_174813_aQ();
            Optional<? extends Vector3d> at = eb.func_216365_b(start, end);
            if (eb.func_72318_a(start)) {
                if (best >= 0.0) {
                    hit = e;
                    hitVec = at.isPresent() ? at.get() : start;
                    best = 0.0;
                }
            } else if (at.isPresent()) {
                double d = start.func_72436_e(at.get());
                if (d < best || best == 0.0 && hit == null) {
                    hit = e;
                    hitVec = at.get();
                    best = d;
                }
            }
        }
        return hit == null ? null : new EntityRayTraceResult(hit, hitVec);
    }
}

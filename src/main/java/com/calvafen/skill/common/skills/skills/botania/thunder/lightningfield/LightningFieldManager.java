/*
 * Ticks each LightningField in the shared static list whose dimension key matches the given world.
 * Fields whose lifetime has reached zero are removed through the iterator, so the loop stays
 * valid; fields in other dimensions are left untouched and do not age.
 */
package com.calvafen.skill.common.skills.skills.botania.thunder.lightningfield;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.server.ServerWorld;

public class LightningFieldManager {
    // 存储所有活跃的电场实例
    public static final List<LightningField> ACTIVE_FIELDS = new ArrayList<>();

    public static void updateAll(ServerWorld world) {
        Iterator<LightningField> iterator = ACTIVE_FIELDS.iterator();
        while (iterator.hasNext()) {
            LightningField f = iterator.next();

            // 仅在同一维度处理
            if (f.dimension == world.func_234923_W_()) {
                f.tick(world);
                if (f.lifeTicks <= 0) {
                    iterator.remove();
                }
            }
        }
    }
}

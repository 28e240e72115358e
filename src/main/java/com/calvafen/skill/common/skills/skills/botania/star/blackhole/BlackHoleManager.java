/*
 * Ticks each BlackHole in the shared static list whose dimension matches the given world. Holes
 * whose lifetime has reached zero are dropped through the iterator, which allows removal in
 * mid-loop; holes in other dimensions neither age nor get removed.
 */
package com.calvafen.skill.common.skills.skills.botania.star.blackhole;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.world.server.ServerWorld;

public class BlackHoleManager {
    public static final List<BlackHole> ACTIVE_HOLES = new ArrayList<>();

    public static void updateAll(ServerWorld world) {
        Iterator<BlackHole> iterator = ACTIVE_HOLES.iterator();
        while (iterator.hasNext()) {
            BlackHole bh = iterator.next();
            if (bh.dimension == world.func_234923_W_()) {
                bh.tick(world);
                if (bh.lifeTicks <= 0) {
                    iterator.remove();
                }
            }
        }
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.util.CooldownTracker: a player's item cooldowns, counted in the tracker's own ticks (the game is not to be had).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class CooldownTracker {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int ticks;

    public boolean func_185141_a(Item item) { return func_185143_a(item, 0.0F) > 0.0F; } // hasCooldown

    /** getCooldown: the part of the cooldown still to run, 1 at its start, 0 when over. */
    public float func_185143_a(Item item, float partialTicks) {
        int[] c = cooldowns.get(item);
        if (c == null) return 0.0F;
        float total = c[1] - c[0];
        float left = c[1] - (ticks + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    /** tick: counts on and forgets finished cooldowns. */
    public void func_185144_a() {
        ++ticks;
        cooldowns.values().removeIf(c -> c[1] <= ticks);
    }

    /** setCooldown */
    public void func_185145_a(Item item, int ticks) {
        if (ticks > 0) cooldowns.put(item, new int[] {this.ticks, this.ticks + ticks});
        else cooldowns.remove(item);
    }
}

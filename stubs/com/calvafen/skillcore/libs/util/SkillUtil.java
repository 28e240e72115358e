// Stand-in for the skillcore mod's SkillUtil (the mod cannot be had here): small skill helpers the mod calls.
package com.calvafen.skillcore.libs.util;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class SkillUtil {
    /** True when the item's registry id is itemId ("ns:path"). */
    public static boolean hasItem(Item item, String itemId) {
        return item != null && item.getRegistryName() != null && item.getRegistryName().toString().equals(itemId);
    }

    /** With the given chance (0..1), a lightning bolt strikes the victim. */
    public static void thunder(ServerPlayerEntity attacker, LivingEntity victim, float chance) {
        World world = attacker.field_70170_p;
        if (world.field_73012_v.nextFloat() >= chance) return;
        LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(world);
        if (bolt == null) return;
        bolt.func_233576_c_(Vector3d.func_237492_c_(victim.func_233580_cy_()));
        world.func_217376_c(bolt);
    }
}

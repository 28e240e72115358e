/*
 * On a right click with the thunder sword that the item's cooldown check does not block, strikes
 * up to count of the nearest living entities within range of the player. Each struck entity gets a
 * lightning bolt at its block position, and the cooldown is set only if at least one bolt spawned.
 */
package com.calvafen.skill.common.skills.skills.botania.thunder;

import com.calvafen.skill.common.skills.interfaces.IRightClickSkill;

import java.util.Comparator;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class RangeLightning implements IRightClickSkill {
    private final double range;
    private final int count;
    private final int cooldown;

    public RangeLightning(double range, int count, int cooldown) {
        this.range = range;
        this.count = count;
        this.cooldown = cooldown;
    }

    @Override
    public void onRightClick(PlayerInteractEvent.RightClickItem event, ServerPlayerEntity player, ItemStack stack) {
        if (stack.func_77973_b().getRegistryName() == null) return;
        if (!stack.func_77973_b().getRegistryName().toString().equals("botania:thunder_sword")) return;

        // Returns early when func_185141_a reports true for the item. This is the same tracker
        // that receives the cooldown afterwards.
        if (player.func_184811_cZ().func_185141_a(stack.func_77973_b())) return;

        // Searches the player's bounding box, widened by range through func_186662_g. The player
        // itself is excluded, as are entities for which func_70089_S is false.
        List<LivingEntity> targets = player.field_70170_p.func_175647_a(LivingEntity.class,
                player.func_174813_aQ().func_186662_g(this.range),
                e -> e != player && e.func_70089_S()
        );

        // 按距离排序，优先打最近的
        targets.sort(Comparator.comparingDouble(e -> e.func_70068_e(player)));

        int strikeCount = 0;
        for (LivingEntity e : targets) {
            // Example: with count 3 and five targets, only the three nearest are struck. A bolt
            // that fails to be created does not use up a strike.
            if (strikeCount >= this.count) break;

            // The cast to ServerWorld means this path has to run on the server side.
            ServerWorld world = (ServerWorld) player.field_70170_p;
            LightningBoltEntity lightning = EntityType.field_200728_aG.func_200721_a(world);

            if (lightning != null) {
                lightning.func_233576_c_(Vector3d.func_237492_c_(e.func_233580_cy_()));
                world.func_217376_c(lightning);
                strikeCount++;
            }
        }

        // 成功劈到敌人后进入冷却
        if (strikeCount > 0) {
            player.func_184811_cZ().func_185145_a(stack.func_77973_b(), this.cooldown);
        }
    }
}

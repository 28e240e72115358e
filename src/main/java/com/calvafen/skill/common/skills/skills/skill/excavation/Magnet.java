/*
 * On each tick while active, pulls item entities in a box around the player toward a point half a
 * block above the player's feet. For each item it adds a fixed pull along the unit direction,
 * tilting that direction upward when the player stands higher. It also adds a small lift when the
 * item is against a wall or on the ground, then clamps the speed. Items with a pickup delay, or
 * that are not alive, are left untouched.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation;

import com.calvafen.skill.common.skills.interfaces.ITickSkill;

import java.util.List;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;

public class Magnet implements ITickSkill {

    // 引力基础强度，能够迅速吸走附近的物品
    private static final double PULL_FORCE = 0.1;
    // 掉落物飞行的最大速度，防止穿模
    private static final double MAX_SPEED = 2.0;
    /**
     * Amount the player's bounding box is grown on every side, in blocks.
     */
    private final double magnetRadius;

    public Magnet(double radius) {
        this.magnetRadius = radius;
    }

    @Override
    public void onTick(String category, String id, ServerPlayerEntity player, boolean active) {
        // 检查技能开关状态
        if (!active) return;

        ServerWorld world = (ServerWorld) player.field_70170_p;

        // 1. 创建以玩家为中心的检测区域盒 (AABB)
        AxisAlignedBB searchBox = player.func_174813_aQ().func_186662_g(magnetRadius);

        // 2. 在世界中寻找所有掉落物实体 (ItemEntity)
        List<ItemEntity> items = world.func_217357_a(ItemEntity.class, searchBox);

        for (ItemEntity item : items) {
            // 跳过仍有拾取延迟的物品或已失效的物品
            if (item.func_174874_s() || !item.func_70089_S()) continue;

            // 3. 计算物品指向玩家的方向向量 (使用向量加减法)
            // 目标点：player.func_213303_ch() 是玩家脚底位置，向上移动 0.5
            Vector3d playerPos = player.func_213303_ch().func_72441_c(0, 0.5, 0);
            Vector3d itemPos = item.func_213303_ch();

            // 计算距离向量 (玩家 - 物品)
            Vector3d distanceVec = playerPos.func_178788_d(itemPos);

            // 归一化得到方向
            Vector3d direction = distanceVec.func_72432_b();

            // 引入垂直引力增强
            if (playerPos.field_72448_b > itemPos.field_72448_b) {
                // 如果玩家在上方，给向量增加一个额外的向上偏移量，强制物品向上跳跃
                double heightDiff = playerPos.field_72448_b - itemPos.field_72448_b;
                // 增强因子 0.2，上限 0.5
                double upwardBias = Math.min(heightDiff * 0.2, 0.5);
                direction = new Vector3d(direction.field_72450_a, direction.field_72448_b + upwardBias, direction.field_72449_c).func_72432_b();
            }

            // 4. 给物品增加速度 (核心动力逻辑)
            Vector3d currentMotion = item.func_213322_ci();

            // 增强：如果物品碰撞墙壁或在地面上，注入向上冲力
            if (item.field_70123_F) { // 撞墙了
                currentMotion = currentMotion.func_72441_c(0, 0.15, 0); // 注入撞墙冲力
            } else if (item.func_233570_aj_()) {        // 还在地面
                currentMotion = currentMotion.func_72441_c(0, 0.05, 0); // 注入微弱向上助力
            }

            // 沿方向施加引力
            Vector3d addedForce = direction.func_186678_a(PULL_FORCE);
            Vector3d newMotion = currentMotion.func_178787_e(addedForce);

            // 速度限制 (防止穿模)
            if (newMotion.func_189985_c() > MAX_SPEED * MAX_SPEED) {
                newMotion = newMotion.func_72432_b().func_186678_a(MAX_SPEED);
            }
            item.func_213317_d(newMotion);

            // 5. 标记物品为腾空状态
            item.field_70160_al = true;

            // 6. 特效：每 5 tick 生成一个粒子
            if (item.field_70173_aa % 5 == 0) {
                world.func_195598_a(
                        ParticleTypes.field_197622_o,
                        item.func_226277_ct_(), item.func_226278_cu_() + 0.2, item.func_226281_cx_(),
                        1, 0, 0, 0, 0.05
                );
            }
        }
    }
}

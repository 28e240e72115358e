/*
 * Holds one timed field, anchored at a block and owned by a player UUID, which
 * LightningFieldManager advances once per matching world tick. Each tick uses up one life tick
 * and, on even values, draws a two-layer particle ring at radius. Every fourth value also adds
 * scattered sparks, and every fifteenth value spawns a lightning bolt at the block position of
 * each living non-owner entity in a box around the center.
 */
package com.calvafen.skill.common.skills.skills.botania.thunder.lightningfield;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class LightningField {
    public BlockPos pos;
    public UUID ownerUUID;
    public int lifeTicks;
    public double radius; // 定义攻击半径
    public RegistryKey<World> dimension;

    public LightningField(BlockPos pos, UUID ownerUUID, int duration, double radius, RegistryKey<World> dimension) {
        this.pos = pos;
        this.ownerUUID = ownerUUID;
        this.lifeTicks = duration;
        this.radius = radius;
        this.dimension = dimension;
    }

    public void tick(ServerWorld world) {
        if (lifeTicks <= 0) return;
        // The decrement comes before every modulo check, so the last tick runs at zero and still
        // strikes. A duration of 600 strikes at 585, 570 and so on down to 0, 40 times in all.
        lifeTicks--;

        // 1. 粒子效果
        if (lifeTicks % 2 == 0) {
            double cx = pos.func_177958_n() + 0.5;
            double cy = pos.func_177956_o() + 0.1;
            double cz = pos.func_177952_p() + 0.5;

            // 粒子光圈
            int wallPoints = 50;
            for (int i = 0; i < wallPoints; i++) {
                double angle = (i * (2 * Math.PI / wallPoints));
                double rx = radius * Math.cos(angle);
                double rz = radius * Math.sin(angle);
                // 在两个高度层显示
                for (int h = 0; h < 2; h++) {
                    double y = cy + h * 0.4;
                    world.func_195598_a(ParticleTypes.field_239811_B_, cx + rx, y, cz + rz, 1, 0, 0.1, 0, 0.02);
                }
            }

            // 每 4 tick 在范围内随机散布粒子
            if (lifeTicks % 4 == 0) {
                // This check sits inside the even-value branch, so it fires on every fourth life
                // value. Each pass places six particles at random points within radius, up to 1.5
                // above the ring height.
                Random rand = world.func_201674_k();
                for (int i = 0; i < 6; i++) {
                    double rD = rand.nextDouble() * radius;
                    double rA = rand.nextDouble() * Math.PI * 2;
                    double sx = cx + rD * Math.cos(rA);
                    double sz = cz + rD * Math.sin(rA);
                    world.func_195598_a(ParticleTypes.field_197590_A, sx, cy + rand.nextDouble() * 1.5, sz, 1, 0, 0, 0, 0);
                }
            }
        }

        // 2. 逻辑：每 15 tick 寻找一次敌人并召唤雷霆
        if (lifeTicks % 15 == 0) {
            double cx = pos.func_177958_n() + 0.5;
            double cy = pos.func_177956_o() + 0.5;
            double cz = pos.func_177952_p() + 0.5;

            // 搜索范围：XZ 平面为 radius，Y 轴向下 2 格、向上 4 格
            AxisAlignedBB area = new AxisAlignedBB(
                    cx - radius, cy - 2, cz - radius,
                    cx + radius, cy + 4, cz + radius
            );

            // Unlike BlackHole, the field never looks up its owner in the world, so strikes
            // continue for the whole duration. Each matching entity gets its own bolt, so the
            // number of bolts per strike equals the number of targets found.
            List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, area,
                    e -> !e.func_110124_au().equals(ownerUUID) && e.func_70089_S()
            );

            for (LivingEntity target : targets) {
                // 在敌人脚下召唤
                LightningBoltEntity bolt = EntityType.field_200728_aG.func_200721_a(world);
                if (bolt != null) {
                    bolt.func_233576_c_(Vector3d.func_237492_c_(target.func_233580_cy_()));
                    bolt.func_233623_a_(false); // 保留雷电的伤害
                    world.func_217376_c(bolt);
                }
            }
        }
    }
}

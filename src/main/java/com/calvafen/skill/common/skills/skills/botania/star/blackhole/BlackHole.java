/*
 * Holds one timed vortex, anchored at a block and owned by a player UUID, which BlackHoleManager
 * advances once per matching world tick. Each tick uses up one life tick and emits particles for a
 * core, a two-layer ring at radius and sparks moving inward. It then pulls each living non-owner
 * entity in a box around the center toward it, and deals one point of damage, credited to the
 * owner, to those near the center.
 */
package com.calvafen.skill.common.skills.skills.botania.star.blackhole;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.particles.BasicParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BlackHole {
    public BlockPos pos;
    public UUID ownerUUID;
    public int lifeTicks;
    public double radius;
    public RegistryKey<World> dimension;

    public BlackHole(BlockPos pos, UUID ownerUUID, int duration, double radius, RegistryKey<World> dimension) {
        this.pos = pos;
        this.ownerUUID = ownerUUID;
        this.lifeTicks = duration;
        this.radius = radius;
        this.dimension = dimension;
    }

    public void tick(ServerWorld world) {
        // Returns without counting down when the lifetime is used up, or when func_217371_b finds
        // no owner in this world.
        if (lifeTicks <= 0 || world.func_217371_b(ownerUUID) == null) return;

        // The decrement comes first, so the parity checks see the new value. A duration of 100
        // gives 99 on the first tick, so the core and ring first appear on the second tick.
        lifeTicks--;
        Vector3d center = new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);

        // === 粒子演示：黑洞核心与吸积盘 ===
        if (!world.field_72995_K) {
            Random rand = world.func_201674_k();

            // 每 2 tick 发送一次粒子包
            if (lifeTicks % 2 == 0) {
                // 黑洞核心点
                world.func_195598_a(ParticleTypes.field_239812_C_, center.field_72450_a, center.field_72448_b, center.field_72449_c, 40, 0.3, 0.3, 0.3, 0.0);

                // 外层吸积盘边缘
                int wallPoints = 50; // 边缘采样点数
                for (int i = 0; i < wallPoints; i++) {
                    // The 50 points are spaced 2π/50, about 0.126 radians, apart. Each point gets
                    // two particles, at 0.1 and 0.5 above the block, so a burst is 100 ring
                    // particles.
                    double angle = (i * (2 * Math.PI / wallPoints));
                    // 根据当前的 radius 计算位置
                    double rx = radius * Math.cos(angle);
                    double rz = radius * Math.sin(angle);
                    for (int h = 0; h < 2; h++) {
                        double y = pos.func_177956_o() + 0.1 + h * 0.4;
                        world.func_195598_a(ParticleTypes.field_197590_A, pos.func_177958_n() + 0.5 + rx, y, pos.func_177952_p() + 0.5 + rz, 1, 0, 0.1, 0, 0.02);
                    }
                }
            }

            // 向中心汇聚的“干扰”粒子 (每次 Tick 都发送少量)
            for (int i = 0; i < 10; i++) {
                double rA = rand.nextDouble() * Math.PI * 2;
                double rD = rand.nextDouble() * radius;
                double rY = center.field_72448_b + (rand.nextDouble() - 0.5) * 1.5;
                double sx = center.field_72450_a + Math.cos(rA) * rD;
                double sz = center.field_72449_c + Math.sin(rA) * rD;

                // The center minus the spawn point, normalized, gives the direction toward the
                // center. The particle call scales it by 0.2, so the sparks drift inward.
                Vector3d toCenter = center.func_178786_a(sx, rY, sz).func_72432_b();
                // 随机选择两种粒子之一
                BasicParticleType type = rand.nextBoolean() ? ParticleTypes.field_197599_J : ParticleTypes.field_197590_A;
                world.func_195598_a(type, sx, rY, sz, 2, toCenter.field_72450_a * 0.2, toCenter.field_72448_b * 0.2, toCenter.field_72449_c * 0.2, 0.05);
            }
        }

        // 吸力与伤害逻辑
        AxisAlignedBB area = new AxisAlignedBB(center, center).func_186662_g(radius);
        List<LivingEntity> targets = world.func_175647_a(LivingEntity.class, area, e -> !e.func_110124_au().equals(ownerUUID) && e.func_70089_S());

        for (LivingEntity t : targets) {
            Vector3d toCenter = center.func_178788_d(t.func_213303_ch()).func_72432_b();
            double strength = 0.1;
            // Each tick adds 0.1 toward the center to the entity's current motion, so the pull
            // builds up over several ticks. A result longer than 1.0 is normalized back to length
            // 1, which caps the speed.
            Vector3d motion = t.func_213322_ci().func_178787_e(toCenter.func_186678_a(strength));

            if (motion.func_72433_c() > 1.0) motion = motion.func_72432_b();
            t.func_213317_d(motion);
            t.field_70160_al = true;

            if (t.func_195048_a(center) < 1.5) {
                t.func_70097_a(DamageSource.func_76365_a(world.func_217371_b(ownerUUID)), 1f);
            }
        }
    }
}

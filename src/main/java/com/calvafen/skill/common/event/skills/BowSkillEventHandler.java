/*
 * Adds bow skills that share three static collections between event handlers, all reset or drained
 * at the END phase of each server tick. Releasing a bow can force full charge and mark the shooter
 * as empowered. When the new arrow joins the level in the same tick, it reads that mark to
 * quadruple its damage and may queue 18 scatter copies. Those copies spawn at tick end, outside
 * the join event. An arrow hit by a player or a player clone either explodes at once or queues a
 * delayed explosion. That explosion counts down 140 ticks with warnings every 20.
 */
package com.calvafen.skill.common.event.skills;

import com.calvafen.skill.common.entities.arrowplayerclone.ArrowPlayerCloneEntity;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BowSkillEventHandler {

    /**
     * Holds shooter UUIDs only until the END phase of the current server tick, so a mark set on
     * release affects only arrows that join within that tick.
     */
    private static final Set<UUID> EMPOWERED_SHOOTERS = new HashSet<>();
    /**
     * Tasks queued during a tick run at the end of that tick, after the join event for the
     * original arrow has finished.
     */
    private static final List<Runnable> SPAWN_QUEUE = new ArrayList<>();
    /**
     * Entries stay here across ticks until the target fails its m_6084_ check or the countdown
     * reaches zero.
     */
    private static final List<DelayedExplosion> EXPLOSION_QUEUE = new ArrayList<>();

    @SubscribeEvent
    public static void onArrowLoose(ArrowLooseEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;

        ServerPlayer player = (ServerPlayer) event.getEntity();
        int charge = event.getCharge();

        ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
        boolean hasPowerUp1 = cap.isActive("damage", new ResourceLocation("skill", "bow_power_up_i"));
        if (hasPowerUp1) {
            // The local charge is set too, so the bow_power_up_ii check below sees the forced full
            // charge of 20.
            event.setCharge(20);
            charge = 20;
        }

        boolean hasPowerUp2 = cap.isActive("damage", new ResourceLocation("skill", "bow_power_up_ii"));
        if (hasPowerUp2) {
            // Only a charge of 20 or more marks the shooter; with bow_power_up_i active this is
            // always met.
            if (charge >= 20) {
                EMPOWERED_SHOOTERS.add(player.m_20148_());
            }
        }
    }

    @SubscribeEvent
    public static void onArrowJoinWorld(EntityJoinLevelEvent event) {
        // An arrow loaded with its chunk was shot before; only new arrows are boosted or scattered.
        if (event.getLevel().f_46443_ || event.loadedFromDisk()) return;
        // Only arrows that are neither client-side nor loaded from disk reach this type check.
        if (event.getEntity() instanceof AbstractArrow) {
            AbstractArrow arrow = (AbstractArrow) event.getEntity();

            // 1. 防无限循环检测：如果是分裂出来的子箭，直接退出，防止死循环
            if (arrow.m_19880_().contains("skill_extra_arrow")) return;

            // Arrows whose owner from m_19749_ is not a ServerPlayer, including clone-fired
            // arrows, get neither the boost nor the scatter.
            Entity shooter = arrow.m_19749_();
            if (shooter instanceof ServerPlayer) {
                ServerPlayer player = (ServerPlayer) shooter;
                ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
                if (cap == null) return;

                boolean hasScatterSkill = cap.isActive("damage", new ResourceLocation("skill", "scatter_arrow"));
                // The x4 boost runs before the scatter data is captured, so an empowered arrow
                // with base damage 2.0 becomes 8.0 and every scatter copy also gets 8.0.
                boolean isEmpowered = EMPOWERED_SHOOTERS.contains(player.m_20148_());

                // 2. 蓄力 x4 伤害
                if (isEmpowered) {
                    // 直接修改伤害基础值
                    arrow.m_36781_(arrow.m_36789_() * 4.0);
                }

                if (hasScatterSkill) {
                    // 提前保存关键数据
                    double posX = arrow.m_20185_();
                    double posY = arrow.m_20186_();
                    double posZ = arrow.m_20189_();
                    float velocity = (float) arrow.m_20184_().m_82553_();
                    // Position, speed and damage are read now because the queued task runs later,
                    // after the original arrow may have moved or hit something.
                    double baseDamage = arrow.m_36789_();

                    // 提取箭的 NBT（包含视觉特效如药水箭、烈焰箭的类型等）
                    CompoundTag originalArrowData = new CompoundTag();
                    // The saved tag is loaded into each copy later, so the copies take on the
                    // original's arrow data.
                    arrow.m_20240_(originalArrowData);

                    // 3. 将生成箭的操作推入延迟队列，在服务端 tick 末尾执行
                    SPAWN_QUEUE.add(() -> {
                        // A player who fails the m_6084_ check by the time the queue runs gets no
                        // copies.
                        if (!player.m_6084_() || player.m_9236_().f_46443_) return;

                        int extraArrowCount = 18;
                        for (int i = 0; i < extraArrowCount; i++) {
                            // 4. 复刻箭的类型：根据原箭的实体类型生成同类型箭体
                            Entity clonedEntity = arrow.m_6095_().m_20615_(player.m_9236_());
                            if (clonedEntity instanceof AbstractArrow) {
                                AbstractArrow extraArrow = (AbstractArrow) clonedEntity;

                                // 加载原始 NBT（复刻视觉效果：如红色药水箭、渐变箭）
                                extraArrow.m_20258_(originalArrowData);

                                // A fresh random UUID is set after loading the copied tag, so each
                                // copy gets its own id rather than any id the copied data holds.
                                extraArrow.m_20084_(UUID.randomUUID());
                                extraArrow.m_6034_(posX, posY, posZ);
                                extraArrow.m_5602_(player);

                                // Each copy is fired from the player's current rotation with the
                                // original's speed and a spread of 18, so the 18 copies fan out
                                // rather than stack.
                                float scatterDegree = 18.0f;
                                // 使用 shootFromRotation 以获得正确的干净初速度与散射角度
                                extraArrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, velocity, scatterDegree);

                                // 维持原伤害倍率
                                extraArrow.m_36781_(baseDamage);

                                // 5. 物品来源锁死：仅创造模式可捡起
                                extraArrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;

                                // 打上防死循环标签并加入世界
                                extraArrow.m_20049_("skill_extra_arrow");
                                // The tag was added before this call, so the join handler for this
                                // copy returns at its tag check and cannot queue more copies.
                                player.m_9236_().m_7967_(extraArrow);
                            }
                        }
                    });
                }
            }
        }
    }

    @SubscribeEvent
    public static void onArrowHit(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().f_46443_) return;
        DamageSource source = event.getSource();

        if (source.m_7640_() instanceof AbstractArrow) {
            AbstractArrow arrow = (AbstractArrow) source.m_7640_();

            // 7. 处理玩家与玩家分身的伤害
            Entity shooter = arrow.m_19749_();
            // Arrows from an ArrowPlayerCloneEntity are credited to the clone's owner, so the
            // owner's explosion skills apply to them; any other shooter ends the handler.
            ServerPlayer player = null;
            if (shooter instanceof ServerPlayer) {
                player = (ServerPlayer) shooter;
            } else if (shooter instanceof ArrowPlayerCloneEntity) {
                // 分身射出的箭归属于其主人
                player = ((ArrowPlayerCloneEntity) shooter).getOwnerPlayer();
            } else {
                return;
            }

            if (player == null) return;

            LivingEntity target = event.getEntity();
            ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
            if (cap == null) return;

            boolean hasExplosion1 = cap.isActive("damage", new ResourceLocation("skill", "explosive_arrow_i"));
            boolean hasExplosion2 = cap.isActive("damage", new ResourceLocation("skill", "explosive_arrow_ii"));

            // 采用目标碰撞箱中心高度引爆
            double centerY = target.m_20186_() + target.m_20206_() / 2.0;

            // explosive_arrow_ii takes precedence: with both skills active, the hit explodes at
            // once and nothing is queued.
            if (hasExplosion2) {
                target.m_9236_().m_254849_(player, target.m_20185_(), centerY, target.m_20189_(), 1.5F, Level.ExplosionInteraction.NONE);
            } else if (hasExplosion1) {
                // With 140 ticks and the decrement before the checks, the warning fires at 120,
                // 100, 80, 60, 40 and 20 remaining (six times), and the blast goes off on the
                // 140th tick.
                EXPLOSION_QUEUE.add(new DelayedExplosion(target, player, 140));
            }
        }
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {

            if (!EMPOWERED_SHOOTERS.isEmpty()) {
                EMPOWERED_SHOOTERS.clear();
            }

            // 执行 SPAWN_QUEUE 队列中的延迟生成任务
            if (!SPAWN_QUEUE.isEmpty()) {
                // The queue is copied and cleared before the tasks run, so any task added while
                // they run is kept for the next tick.
                List<Runnable> tasks = new ArrayList<>(SPAWN_QUEUE);
                SPAWN_QUEUE.clear();
                for (Runnable task : tasks) {
                    task.run();
                }
            }

            // 处理延迟爆炸队列：倒计时、警告粒子与音效
            if (!EXPLOSION_QUEUE.isEmpty()) {
                Iterator<DelayedExplosion> iterator = EXPLOSION_QUEUE.iterator();
                while (iterator.hasNext()) {
                    DelayedExplosion exp = iterator.next();
                    // A target that is gone or fails m_6084_ drops its pending explosion without a
                    // blast.
                    if (exp.target == null || !exp.target.m_6084_()) {
                        iterator.remove();
                        continue;
                    }

                    // The count goes down before the zero check, so an entry created with 1
                    // explodes on its first processed tick.
                    exp.ticksLeft--;
                    double centerY = exp.target.m_20186_() + exp.target.m_20206_() / 2.0;

                    if (exp.ticksLeft <= 0) {
                        // An attacker who left or respawned is removed, so the blast then has no source.
                        exp.target.m_9236_().m_254849_(exp.attacker.m_213877_() ? null : exp.attacker, exp.target.m_20185_(), centerY, exp.target.m_20189_(), 1.5F, Level.ExplosionInteraction.NONE);
                        iterator.remove();
                    } else {
                        // 倒计时计算，每秒提供视觉警告效果
                        if (exp.ticksLeft % 20 == 0) {
                            // Particles are only sent when the target's level is a ServerLevel;
                            // the sound below plays either way.
                            if (exp.target.m_9236_() instanceof ServerLevel) {
                                ((ServerLevel) exp.target.m_9236_()).m_8767_(ParticleTypes.f_123762_,
                                        exp.target.m_20185_(), centerY, exp.target.m_20189_(), 3, 0.3, 0.3, 0.3, 0.05);
                            }
                            exp.target.m_9236_().m_6263_(null, exp.target.m_20185_(), centerY, exp.target.m_20189_(),
                                    SoundEvents.f_12490_.get(), SoundSource.NEUTRAL, 1.0F, 1.5F);
                        }
                    }
                }
            }
        }
    }

    // 极简包装类用于跨 Tick 储存状态
    private static class DelayedExplosion {
        public final LivingEntity target;
        public final ServerPlayer attacker;
        public int ticksLeft;

        /**
         * The attacker is kept as a direct reference, so the blast's source is whatever that
         * player object is when the countdown ends.
         */
        public DelayedExplosion(LivingEntity target, ServerPlayer attacker, int ticksLeft) {
            this.target = target;
            this.attacker = attacker;
            this.ticksLeft = ticksLeft;
        }
    }
}

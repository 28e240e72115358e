/*
 * A homing projectile that moves 2.5 per update toward one entity and kills it on contact.
 * setTarget stores the entity id both locally and in the synced TARGET_ID slot. The client copies
 * that slot back into targetId on every update, so both sides chase the same entity. Where
 * f_46443_ is false, reaching the target deals Float.MAX_VALUE damage, broadcasts event 60 and
 * discards the projectile; the client answers event 60 with a particle outline of a dragon. On the
 * client it also drives the EnderDragon copy that PhantomDragonRenderer draws.
 */
package com.calvafen.skill.common.entities.dragon;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;

public class PhantomDragonEntity extends Entity {
    /** The target id, synced so the client's ticks (trail particles) find the target too. */
    private static final EntityDataAccessor<Integer> TARGET_ID = SynchedEntityData.m_135353_(PhantomDragonEntity.class, EntityDataSerializers.f_135028_);

    /**
     * -1 matches the TARGET_ID default registered in m_8097_.
     */
    private int targetId = -1;
    /**
     * Set on first contact on both sides, so the kill and event 60 happen at most once per
     * instance.
     */
    private boolean hasExecuted = false;

    @OnlyIn(Dist.CLIENT)
    public EnderDragon dummyDragon;

    public PhantomDragonEntity(EntityType<?> entityType, Level world) {
        super(entityType, world);
        this.f_19794_ = true;
    }

    public void setTarget(LivingEntity target) {
        this.targetId = target.m_19879_();
        this.f_19804_.m_135381_(TARGET_ID, this.targetId);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().f_46443_) {
            // 客户端独立驱动假龙的动画
            if (this.dummyDragon == null) {
                this.dummyDragon = EntityType.f_20565_.m_20615_(this.m_9236_());
            }
            // The copy's age mirrors f_19797_ and its position creeps forward 0.05 per count,
            // giving its update a moving state to animate from; exceptions are swallowed so this
            // projectile's own update carries on.
            this.dummyDragon.f_19797_ = this.f_19797_;
            this.dummyDragon.m_6034_(0, 0, this.f_19797_ * 0.05D);
            this.dummyDragon.m_146922_(0);
            this.dummyDragon.f_19859_ = 0;
            try {
                this.dummyDragon.m_8119_();
            } catch (Exception ignored) {
            }
        }

        // Only the client reads the synced slot; the server keeps the value setTarget wrote.
        if (this.m_9236_().f_46443_) this.targetId = this.f_19804_.m_135370_(TARGET_ID);
        Entity target = this.m_9236_().m_6815_(targetId);
        // A missing or dead target ends the projectile on the server, while the client just stops
        // this update and waits for the removal to arrive.
        if (target == null || !target.m_6084_()) {
            if (!this.m_9236_().f_46443_) this.m_142687_(Entity.RemovalReason.DISCARDED);
            return;
        }

        // Aiming half of m_20206_ above the target's position sends the projectile at its middle
        // rather than its feet.
        Vec3 targetPos = target.m_20182_().m_82520_(0, target.m_20206_() / 2, 0);
        Vec3 dir = targetPos.m_82546_(this.m_20182_());
        double distance = dir.m_82553_();

        // Because each 2.5 step is shorter than the 3.0 reach, a still target is never overshot:
        // from 10 away the distance goes 7.5, 5.0, 2.5, and the fourth update triggers the hit.
        if (distance < 3.0D || this.m_20191_().m_82381_(target.m_20191_())) {
            if (!hasExecuted) {
                hasExecuted = true;
                if (!this.m_9236_().f_46443_) {
                    // 以 Float.MAX_VALUE 点伤害直接斩杀目标
                    target.m_6469_(this.m_9236_().m_269111_().m_269341_(), Float.MAX_VALUE);

                    // 广播实体事件 60，通知客户端生成龙形粒子
                    this.m_9236_().m_7605_(this, (byte) 60);

                    // 移除自身
                    this.m_142687_(Entity.RemovalReason.DISCARDED);
                }
            }
            // Returning here on both sides stops all further movement once the target has been
            // reached.
            return;
        }

        // Motion is rebuilt on every update from the current direction, so the projectile turns at
        // once to follow a moving target.
        Vec3 motion = dir.m_82541_().m_82490_(2.5D);
        this.m_20256_(motion);
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);

        double hDist = Math.hypot(motion.f_82479_, motion.f_82481_);
        this.m_146922_((float) (Mth.m_14136_(motion.f_82479_, motion.f_82481_) * (180.0D / Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(motion.f_82480_, hDist) * (180.0D / Math.PI)));
        // Both angles are derived from the motion and copied into the previous-angle fields, so
        // the renderer's blend by partialTicks shows no turn between updates.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();

        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123789_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        }
    }

    // 接收服务端广播的事件 60，生成龙形轮廓粒子
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7822_(byte id) {
        // Event 60 is the one m_8119_ broadcasts on contact; any other id gets the default
        // handling.
        if (id == 60) {
            this.spawnDragonOutlineParticles();
        } else {
            super.m_7822_(id);
        }
    }

    // 【龙骨骼轮廓粒子特效】
    // 在末影龙的 9 个骨骼节点周围生成粒子，并按实体朝向旋转
    @OnlyIn(Dist.CLIENT)
    private void spawnDragonOutlineParticles() {
        Vec3[] dragonSkeleton = new Vec3[]{
                new Vec3(0, 0, 0),       // 0: 龙躯干核心
                new Vec3(0, 1.5, 4.0),   // 1: 龙首
                new Vec3(0, 2.5, 8.0),   // 2: 龙口
                new Vec3(-6.0, 0, -2.0), // 3: 左翼梢
                new Vec3(-3.0, 1.0, 0),  // 4: 左翼根
                new Vec3(6.0, 0, -2.0),  // 5: 右翼梢
                new Vec3(3.0, 1.0, 0),   // 6: 右翼根
                new Vec3(0, 1.0, -5.0),  // 7: 尾部
                new Vec3(0, 1.5, -10.0)  // 8: 龙尾尖
        };

        // Pitch turns each point about x first, then yaw turns it about y. At yaw 0 and pitch 0
        // the points are unchanged. At yaw 90 (flying along +x) the head (0, 1.5, 4) lands at x = 4.
        float yawRad = (float) Math.toRadians(this.m_146908_());
        float pitchRad = (float) Math.toRadians(-this.m_146909_());

        for (Vec3 p : dragonSkeleton) {
            double y1 = p.f_82480_ * Math.cos(pitchRad) - p.f_82481_ * Math.sin(pitchRad);
            double z1 = p.f_82480_ * Math.sin(pitchRad) + p.f_82481_ * Math.cos(pitchRad);
            double x2 = p.f_82479_ * Math.cos(yawRad) + z1 * Math.sin(yawRad);
            double z2 = -p.f_82479_ * Math.sin(yawRad) + z1 * Math.cos(yawRad);

            // Five jittered particles per point give 9 × 5 = 45 particles; for m_188500_ values
            // between 0 and 1, each offset lies within ±0.75 of the rotated point.
            for (int i = 0; i < 5; i++) {
                double offsetX = (this.m_9236_().f_46441_.m_188500_() - 0.5D) * 1.5D;
                double offsetY = (this.m_9236_().f_46441_.m_188500_() - 0.5D) * 1.5D;
                double offsetZ = (this.m_9236_().f_46441_.m_188500_() - 0.5D) * 1.5D;

                this.m_9236_().m_7106_(ParticleTypes.f_123810_,
                        this.m_20185_() + x2 + offsetX, this.m_20186_() + y1 + offsetY, this.m_20189_() + z2 + offsetZ,
                        0, 0.05D, 0);
            }
        }
    }

    @Override
    protected void m_8097_() {
        // Registering the slot with -1 means the client reads -1 until the value from setTarget
        // arrives.
        this.f_19804_.m_135372_(TARGET_ID, -1);
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // Not read back: after a load TargetId would name whatever entity now has that id.
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        // Writes -1 when setTarget was never called.
        compound.m_128405_("TargetId", this.targetId);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet lets the client create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}

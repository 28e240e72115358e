/*
 * A projectile that flies in a straight line and damages the area around it. shoot gives it a
 * velocity and facing that never change afterwards. m_8119_ then adds that velocity to its
 * position on each call. Where f_46443_ is true it only leaves a particle trail; otherwise it
 * hurts nearby living entities on every fifth count of f_19797_ and discards itself once f_19797_
 * reaches maxLifeTime. ownerUUID, set by setOwner or read back from saved data, decides who is
 * spared and which damage source is used.
 */
package com.calvafen.skill.common.entities.dragon;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

public class DragonStrikeEntity extends Entity {

    private UUID ownerUUID;
    /**
     * With a damage round on each multiple of 5, a strike that lives until f_19797_ reaches 160
     * runs about 32 rounds, so a target staying in range takes roughly 32 × 4.0 = 128.
     */
    private int maxLifeTime = 160; // 存在 8 秒
    private float damagePerTick = 4.0F; // 每 0.25 秒扣除 4 点血量

    public DragonStrikeEntity(EntityType<?> entityType, Level world) {
        super(entityType, world);
        this.f_19794_ = true;
    }

    public void setOwner(LivingEntity owner) {
        this.ownerUUID = owner.m_20148_();
    }

    /**
     * The velocity is the unit direction scaled by speed, so speed is the distance covered per
     * update: speed 1.0 carries the strike about 160 units over maxLifeTime.
     */
    public void shoot(net.minecraft.world.phys.Vec3 direction, float speed) {
        net.minecraft.world.phys.Vec3 norm = direction.m_82541_();
        this.m_20256_(norm.m_82490_(speed));
        double hDist = Math.hypot(norm.f_82479_, norm.f_82481_);
        this.m_146922_((float) (Mth.m_14136_(norm.f_82479_, norm.f_82481_) * (180F / (float) Math.PI)));
        this.m_146926_((float) (Mth.m_14136_(norm.f_82480_, hDist) * (180F / (float) Math.PI)));
        // The renderer blends f_19859_ and f_19860_ with m_146908_ and m_146909_ by partialTicks,
        // so copying the new angles in leaves no stale angle to swing from on the first frame.
        this.f_19859_ = this.m_146908_();
        this.f_19860_ = this.m_146909_();

        if (!this.m_9236_().f_46443_) {
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11894_, SoundSource.PLAYERS, 3.0F, 1.0F);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        net.minecraft.world.phys.Vec3 motion = this.m_20184_();
        this.m_6034_(this.m_20185_() + motion.f_82479_, this.m_20186_() + motion.f_82480_, this.m_20189_() + motion.f_82481_);

        if (this.m_9236_().f_46443_) {
            this.m_9236_().m_7106_(ParticleTypes.f_123745_, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0, 0, 0);
        } else {
            if (this.f_19797_ % 5 == 0) { // 0.25秒触发一次
                applyAOEDamage();
            }
            if (this.f_19797_ >= maxLifeTime) this.m_142687_(Entity.RemovalReason.DISCARDED);
        }
    }

    /**
     * 【范围群体伤害结算】
     */
    private void applyAOEDamage() {
        double damageRadius = 3.5D; // 3.5 格伤害范围
        AABB area = this.m_20191_().m_82400_(damageRadius);

        // 扫描范围内的所有生物实体 (包含玩家、怪物、甚至其他召唤物)
        List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, area);

        LivingEntity owner = getOwnerEntity();

        for (LivingEntity target : targets) {
            // 保护机制：不伤害召唤主人本人
            if (target != owner) {
                // With no owner found, the fallback source from m_269425_ is used, and target !=
                // owner then holds for every entry, so everyone in range is hurt.
                DamageSource damageSource = owner != null ? this.m_9236_().m_269111_().m_269104_(this, owner) : this.m_9236_().m_269111_().m_269425_();

                target.m_6469_(damageSource, this.damagePerTick);

                // 被击中的实体速度减半
                target.m_20256_(target.m_20184_().m_82490_(0.5D));
            }
        }
    }

    private LivingEntity getOwnerEntity() {
        // Null while ownerUUID is unset, that is, when setOwner was never called or the saved tag
        // had no Owner.
        if (ownerUUID != null && this.m_9236_() instanceof Level) {
            return this.m_9236_().m_46003_(ownerUUID);
        }
        return null;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7378_(CompoundTag compound) {
        // A tag without Owner leaves ownerUUID null, which turns off the owner exemption in
        // applyAOEDamage.
        if (compound.m_128403_("Owner")) this.ownerUUID = compound.m_128342_("Owner");
    }

    @Override
    protected void m_7380_(CompoundTag compound) {
        if (this.ownerUUID != null) compound.m_128362_("Owner", this.ownerUUID);
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Forge's spawning packet lets the client create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}

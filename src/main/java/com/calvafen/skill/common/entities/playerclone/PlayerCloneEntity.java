/*
 * A short-lived humanoid that stands in for an owner, counts down a lifetime each server tick and,
 * when flagged, sets off an explosion as it expires or dies. Owner id, remaining and maximum
 * ticks, the afterimage flag and the explode flag live in the entity's synched data, so values set
 * on the server reach clients, where the renderer reads them for skin and fading. The same five
 * values are written to and read back from NBT under fixed keys. Both the expiry path in the tick
 * and the death path go through one explosion helper, which a local flag limits to a single blast.
 */
package com.calvafen.skill.common.entities.playerclone;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class PlayerCloneEntity extends CreatureEntity {
    /**
     * Keys into the synched data; each one gets its default in the data-registration override
     * below, and every getter and setter goes through the entity's data manager.
     */
    private static final DataParameter<Optional<UUID>> OWNER_UUID = EntityDataManager.func_187226_a(PlayerCloneEntity.class, DataSerializers.field_187203_m);
    private static final DataParameter<Integer> LIFE_TICKS = EntityDataManager.func_187226_a(PlayerCloneEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> MAX_LIFE_TICKS = EntityDataManager.func_187226_a(PlayerCloneEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Boolean> IS_AFTERIMAGE = EntityDataManager.func_187226_a(PlayerCloneEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> SHOULD_EXPLODE = EntityDataManager.func_187226_a(PlayerCloneEntity.class, DataSerializers.field_187198_h);
    /**
     * Set when the explosion fires so that expiry and death together cause at most one blast; it
     * is kept only in memory and is not saved to NBT.
     */
    private boolean exploded = false;

    public PlayerCloneEntity(EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Every key must receive a default here before any getter or setter touches it; a new
        // clone starts with no owner, 200 of 200 ticks, and both flags off.
        this.field_70180_af.func_187214_a(OWNER_UUID, Optional.empty());
        this.field_70180_af.func_187214_a(LIFE_TICKS, 200); // 默认200 ticks (10秒)
        this.field_70180_af.func_187214_a(MAX_LIFE_TICKS, 200);
        this.field_70180_af.func_187214_a(IS_AFTERIMAGE, false);
        this.field_70180_af.func_187214_a(SHOULD_EXPLODE, false);
    }

    public void setOwnerUUID(@Nullable UUID uuid) {
        // Null is stored as an empty Optional, which the getter turns back into null.
        this.field_70180_af.func_187227_b(OWNER_UUID, Optional.ofNullable(uuid));
    }

    public void setLifeTicks(int ticks) {
        this.field_70180_af.func_187227_b(LIFE_TICKS, ticks);
    }

    public void setMaxLifeTicks(int ticks) {
        this.field_70180_af.func_187227_b(MAX_LIFE_TICKS, ticks);
    }

    public void setIsAfterimage(boolean isAfterimage) {
        this.field_70180_af.func_187227_b(IS_AFTERIMAGE, isAfterimage);
    }

    public void setShouldExplode(boolean shouldExplode) {
        this.field_70180_af.func_187227_b(SHOULD_EXPLODE, shouldExplode);
    }

    @Nullable
    public UUID getOwnerUUID() {
        return this.field_70180_af.func_187225_a(OWNER_UUID).orElse(null);
    }

    public int getLifeTicks() {
        return this.field_70180_af.func_187225_a(LIFE_TICKS);
    }

    public int getMaxLifeTicks() {
        return this.field_70180_af.func_187225_a(MAX_LIFE_TICKS);
    }

    public boolean isAfterimage() {
        return this.field_70180_af.func_187225_a(IS_AFTERIMAGE);
    }

    public boolean shouldExplode() {
        return this.field_70180_af.func_187225_a(SHOULD_EXPLODE);
    }

    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        // The owner key is written only when an owner is set; the other four values are always
        // written.
        if (this.getOwnerUUID() != null) {
            compound.func_186854_a("OwnerUUID", this.getOwnerUUID());
        }
        compound.func_74768_a("LifeTicks", this.getLifeTicks());
        compound.func_74768_a("MaxLifeTicks", this.getMaxLifeTicks());
        compound.func_74757_a("IsAfterimage", this.isAfterimage());
        compound.func_74757_a("ShouldExplode", this.shouldExplode());
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // Without the owner key the owner stays as it was; missing int and boolean keys read as 0
        // and false, so a compound without LifeTicks leaves 0 ticks and the clone is removed,
        // exploding if flagged, on its next server tick.
        if (compound.func_186855_b("OwnerUUID")) {
            this.setOwnerUUID(compound.func_186857_a("OwnerUUID"));
        }
        this.setLifeTicks(compound.func_74762_e("LifeTicks"));
        this.setMaxLifeTicks(compound.func_74762_e("MaxLifeTicks"));
        this.setIsAfterimage(compound.func_74767_n("IsAfterimage"));
        this.setShouldExplode(compound.func_74767_n("ShouldExplode"));
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // 锁定头部朝向，不跟随玩家视角
        this.field_70761_aq = this.field_70177_z;
        this.field_70759_as = this.field_70177_z;
        this.field_70126_B = this.field_70177_z;
        this.field_70758_at = this.field_70177_z;
        // Counting down happens only on the server, and clients see the new value through the
        // synched data; starting from the default 200, the 200th tick brings it to 0, fires the
        // explosion if enabled and removes the entity.
        if (!this.field_70170_p.field_72995_K) {
            int currentTicks = this.getLifeTicks() - 1;
            setLifeTicks(currentTicks);

            // 生命时间耗尽时触发爆炸并移除实体
            if (currentTicks <= 0) {
                triggerAdvancedExplosion();
                this.func_70106_y();
            }
        }
    }

    @Override
    public void func_70645_a(DamageSource cause) {
        // 死亡时同样触发爆炸
        triggerAdvancedExplosion();
        // The blast is triggered before the base death handling runs; if expiry has already fired
        // it, the exploded flag stops a second one.
        super.func_70645_a(cause);
    }

    @Override
    public boolean func_70104_M() {
        return false; // 不可被推动
    }

    /**
     * 不需要传统AI逻辑，取消寻路
     */
    @Override
    protected void func_184651_r() {}

    /**
     * Base creature attributes plus a max health of 10 and a knockback resistance of 1.0.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return CreatureEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 10.0D)
                .func_233815_a_(Attributes.field_233820_c_, 1.0D);
    }

    /**
     * Fires only on the server, only when the explode flag is set, and only once per instance; the
     * blast is centred at half the entity's height, with the clone itself passed as its source.
     */
    private void triggerAdvancedExplosion() {
        if (!this.field_70170_p.field_72995_K && this.shouldExplode() && !exploded) {
            exploded = true;
            // 使用非破坏模式爆炸，威力4.0
            this.field_70170_p.func_217385_a(this, this.func_226277_ct_(), this.func_226283_e_(0.5D), this.func_226281_cx_(), 4.0F, Explosion.Mode.NONE);
        }
    }
}

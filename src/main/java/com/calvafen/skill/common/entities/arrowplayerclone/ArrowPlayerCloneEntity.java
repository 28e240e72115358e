/*
 * Defines a bow-holding clone that shoots at nearby monsters on behalf of the player whose UUID it
 * stores, with arrow damage and extra volleys set by that player's active skills. The owner is
 * looked up in the server player list on each use, so shooting and the death arrow rain happen
 * only while the owner is online and has the skill capability. The OwnerUUID tag carries the owner
 * through saving and loading. The use-item overrides keep the bow reported as in use, which the
 * renderer turns into a drawn-bow pose.
 */
package com.calvafen.skill.common.entities.arrowplayerclone;

import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class ArrowPlayerCloneEntity extends PathfinderMob implements RangedAttackMob {
    /**
     * Only the UUID is kept; getOwnerPlayer resolves it anew on every call.
     */
    private UUID ownerUUID;

    public ArrowPlayerCloneEntity(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
        // m_6117_ and the renderer's arm pose both depend on this main-hand item.
        this.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42411_));
    }

    public void setOwner(ServerPlayer player) {
        this.ownerUUID = player.m_20148_();
    }

    public ServerPlayer getOwnerPlayer() {
        // Returns null when no owner is set, when the level gives no server, or when the owner is
        // not in the player list.
        if (ownerUUID == null || this.m_9236_().m_7654_() == null) return null;
        return this.m_9236_().m_7654_().m_6846_().m_11259_(ownerUUID);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8099_() {
        // The ranged goal moves at speed 0, fires every 20 ticks and has a 15-block range; the
        // target goal accepts only Monster instances, checks at random interval 10 and needs line
        // of sight.
        this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 0.0D, 20, 15.0F));
        this.f_21345_.m_25352_(2, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, (entity) -> entity instanceof Monster));
    }

    @Override
    public void m_6504_(LivingEntity target, float distanceFactor) {
        // Without an owner or capability no arrow is fired, so the clone only aims.
        ServerPlayer owner = getOwnerPlayer();
        if (owner == null) return;

        ISkillData cap = owner.getCapability(SkillProvider.SKILL_CAP).orElse(null);
        if (cap == null) return;

        Arrow arrow = new Arrow(this.m_9236_(), this);

        double dX = target.m_20185_() - this.m_20185_();
        // Aims at a third of the target's height, measured from the arrow's starting y.
        double dY = target.m_20227_(0.3333333D) - arrow.m_20186_();
        double dZ = target.m_20189_() - this.m_20189_();
        double distSqrt = Math.sqrt(dX * dX + dZ * dZ);

        // The aim is raised by 0.2 per block of horizontal distance, so a target 10 blocks away
        // gets +2; the shot has velocity 1.6 and inaccuracy 1.0.
        arrow.m_6686_(dX, dY + distSqrt * 0.2D, dZ, 1.6F, 1.0F);
        // Base damage is 2·distanceFactor + 1, so a factor of 1.0 gives 3.0, and bow_power_up_ii
        // then quadruples it to 12.0.
        arrow.m_36781_(distanceFactor * 2.0F + 1.0F);

        boolean hasPowerUp2 = cap.isActive("damage", new ResourceLocation("skill", "bow_power_up_ii"));
        if (hasPowerUp2) {
            arrow.m_36781_(arrow.m_36789_() * 4.0D);
        }

        this.m_5496_(SoundEvents.f_12382_, 1.0F, 1.0F);
        this.m_9236_().m_7967_(arrow);

        boolean hasScatter = cap.isActive("damage", new ResourceLocation("skill", "scatter_arrow"));
        if (hasScatter) {
            // Five extra arrows start 0.1 below eye height and use the same aim vector with
            // inaccuracy 18 to spread; they copy the main arrow's damage after any power-up, and
            // their pickup mode and tag mark them as skill arrows.
            for (int i = 0; i < 5; ++i) {
                Arrow extraArrow = new Arrow(this.m_9236_(), this);
                extraArrow.m_6034_(this.m_20185_(), this.m_20188_() - 0.1D, this.m_20189_());

                extraArrow.m_6686_(dX, dY + distSqrt * 0.2D, dZ, 1.6F, 18.0F);

                extraArrow.m_36781_(arrow.m_36789_());
                extraArrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                extraArrow.m_20049_("skill_extra_arrow");
                this.m_9236_().m_7967_(extraArrow);
            }
        }
    }

    @Override
    public void m_6667_(DamageSource cause) {
        super.m_6667_(cause);
        // super runs first, and the arrow rain below runs only on the server side.
        if (this.m_9236_().f_46443_) return;

        ServerPlayer owner = getOwnerPlayer();
        if (owner != null) {
            ISkillData cap = owner.getCapability(SkillProvider.SKILL_CAP).orElse(null);
            if (cap != null && cap.isActive("damage", new ResourceLocation("skill", "stand_in_shooting_ii"))) {
                double spawnY = this.m_20186_() + 30.0D;
                // nextInt(21) yields 0 to 20, so 30 to 50 arrows fall.
                int arrowCount = 30 + this.f_19796_.m_188503_(21); // 每次死亡降下 30~50 支箭

                for (int i = 0; i < arrowCount; ++i) {
                    // Each arrow spawns 30 blocks above the clone, is owned by the clone and is
                    // shot straight down at 2.5 with inaccuracy 35 to scatter; damage is 4, or is
                    // set to 16 (not multiplied) with bow_power_up_ii.
                    Arrow arrow = new Arrow(this.m_9236_(), this.m_20185_(), spawnY, this.m_20189_());
                    arrow.m_5602_(this);
                    arrow.m_6686_(0.0D, -1.0D, 0.0D, 2.5F, 35.0F);
                    arrow.m_36781_(4.0D);
                    arrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    arrow.m_20049_("skill_extra_arrow");

                    if (cap.isActive("damage", new ResourceLocation("skill", "bow_power_up_ii"))) {
                        arrow.m_36781_(16.0D);
                    }
                    this.m_9236_().m_7967_(arrow);
                }

                this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(), SoundEvents.f_11913_, SoundSource.PLAYERS, 2.0F, 1.0F);
            }
        }
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // The tag is written only when an owner is set and read back only when present, so a clone
        // with no owner keeps a null UUID.
        if (ownerUUID != null) compound.m_128362_("OwnerUUID", ownerUUID);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128403_("OwnerUUID")) {
            this.ownerUUID = compound.m_128342_("OwnerUUID");
        }
    }

    @Override
    public boolean m_6117_() {
        // Reports that an item is in use whenever the main hand holds a BowItem.
        return !this.m_21205_().m_41619_() && this.m_21205_().m_41720_() instanceof BowItem;
    }

    @Override
    public ItemStack m_21211_() {
        return this.m_21205_();
    }

    @Override
    public int m_21212_() {
        // Returns a fixed remaining-use count, so the use never runs out.
        return 71980;
    }
}

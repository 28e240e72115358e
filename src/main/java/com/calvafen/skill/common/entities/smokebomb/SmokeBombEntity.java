/*
 * Models a smoke cloud with a synced radius and age. On the server its age rises by one per
 * update, every fifth update makes nearby mobs drop a player they are targeting, and at age 200 it
 * removes itself. Age and radius round-trip through NBT under "Age" and "Radius". The box from
 * m_6921_ and the distance test in m_6783_ scale with the radius and box size, so clients keep
 * drawing the full sphere the renderer builds.
 */
package com.calvafen.skill.common.entities.smokebomb;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.NetworkHooks;

public class SmokeBombEntity extends Entity {
    /**
     * Synced radius, default 4.0. It sizes both the enmity sweep and the box from m_6921_, so
     * clients see the value the server uses.
     */
    private static final EntityDataAccessor<Float> RADIUS = SynchedEntityData.m_135353_(SmokeBombEntity.class, EntityDataSerializers.f_135029_);
    private static final EntityDataAccessor<Integer> AGE = SynchedEntityData.m_135353_(SmokeBombEntity.class, EntityDataSerializers.f_135028_);

    /**
     * MAX_AGE is the age at which the server removes the entity. DISSIPATE_START is read by the
     * renderer, which fades over the 40 ticks between the two.
     */
    public static final int MAX_AGE = 200;
    public static final int DISSIPATE_START = 160;

    public SmokeBombEntity(EntityType<?> type, Level level) {
        super(type, level);
        this.f_19794_ = true;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(RADIUS, 4.0F);
        this.f_19804_.m_135372_(AGE, 0);
    }

    public float getRadius() { return this.f_19804_.m_135370_(RADIUS); }
    public void setRadius(float radius) { this.f_19804_.m_135381_(RADIUS, radius); }
    public int getAge() { return this.f_19804_.m_135370_(AGE); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // The next age is computed on both sides but written back only on the server, so clients
        // get it through data sync.
        int currentAge = getAge() + 1;

        if (!this.m_9236_().f_46443_) {
            this.f_19804_.m_135381_(AGE, currentAge);
            // Runs at ages 5, 10, …, 200, so at most 40 sweeps per cloud. The sweep at 200 runs
            // before removal on the next line.
            if (currentAge % 5 == 0) clearEnmityInSmoke();
            if (currentAge >= MAX_AGE) this.m_146870_(); // 存活 10秒 (200 ticks)
        }
    }

    private void clearEnmityInSmoke() {
        float r = getRadius();
        // The query box is the bounding box grown by r on every side. The squared-distance tests
        // below narrow it to a sphere; r = 4 gives a limit of 16.
        AABB area = this.m_20191_().m_82400_(r);
        List<Mob> mobsNearby = this.m_9236_().m_45976_(Mob.class, area);
        List<Player> playersInSmoke = this.m_9236_().m_45976_(Player.class, area);
        for (Mob mob : mobsNearby) {
            boolean isMobInSmoke = mob.m_20280_(this) <= (r * r);
            LivingEntity target = mob.m_5448_();
            // Only mobs whose target is a player are reset. A mob counts if it or its target is
            // inside, and then both m_6710_ and m_6703_ get null and its m_21573_ is stopped.
            if (target instanceof Player playerTarget) {
                // The contains check also counts players caught in the box but outside the sphere,
                // such as near a box corner.
                boolean isTargetInSmoke = playersInSmoke.contains(playerTarget) || playerTarget.m_20280_(this) <= (r * r);
                if (isMobInSmoke || isTargetInSmoke) { mob.m_6710_(null); mob.m_6703_(null); mob.m_21573_().m_26573_(); }
            }
        }
    }

    @Override protected void m_7378_(CompoundTag compound) { this.f_19804_.m_135381_(AGE, compound.m_128451_("Age")); this.f_19804_.m_135381_(RADIUS, compound.m_128457_("Radius")); }
    @Override protected void m_7380_(CompoundTag compound) { compound.m_128405_("Age", this.getAge()); compound.m_128350_("Radius", this.getRadius()); }
    @Override public Packet<ClientGamePacketListener> m_5654_() { return NetworkHooks.getEntitySpawningPacket(this); }
    @Override public AABB m_6921_() { return this.m_20191_().m_82400_(this.getRadius()); }
    /**
     * The limit grows with box size: m_82309_ × 10, or 1.0 if that is NaN, then × 64 × m_20150_(),
     * compared squared. A size of 1 and factor 1 give 640, so distance must be under 409600.
     */
    @Override public boolean m_6783_(double distance) { double renderRange = this.m_20191_().m_82309_() * 10.0; if (Double.isNaN(renderRange)) renderRange = 1.0; renderRange *= 64.0 * m_20150_(); return distance < renderRange * renderRange; }
}

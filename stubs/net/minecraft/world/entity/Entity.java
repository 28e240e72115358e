// Stand-in for Minecraft 1.20's net.minecraft.world.entity.Entity: the 1.20 names of an entity, and the bridges that run either name set's hooks once (the game is not to be had).
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.IPacket;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity extends net.minecraft.entity.Entity {
    public Entity(net.minecraft.entity.EntityType<?> type, World world) { super(type, world); }

    public enum RemovalReason {
        KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION
    }

    // hook bridges: the 1.16 name (which the world calls) runs the 1.20 hook, whose default is the base

    public void m_8119_() { super.func_70071_h_(); } // tick
    @Override public void func_70071_h_() { m_8119_(); }
    protected void m_8097_() { super.func_70088_a(); } // defineSynchedData
    @Override protected void func_70088_a() { m_8097_(); }
    protected void m_7378_(CompoundTag compound) { super.func_70037_a(compound); } // readAdditionalSaveData

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        m_7378_(compound instanceof CompoundTag ? (CompoundTag) compound : (CompoundTag) new CompoundTag().func_197643_a(compound));
    }

    protected void m_7380_(CompoundTag compound) { super.func_213281_b(compound); } // addAdditionalSaveData

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        if (compound instanceof CompoundTag) {
            m_7380_((CompoundTag) compound);
        } else {
            CompoundTag tag = new CompoundTag();
            m_7380_(tag);
            compound.func_197643_a(tag);
        }
    }

    /** getAddEntityPacket */
    @SuppressWarnings("unchecked")
    public Packet<ClientGamePacketListener> m_5654_() {
        return (Packet<ClientGamePacketListener>) super.func_213297_N();
    }

    @Override public IPacket<?> func_213297_N() { return m_5654_(); }
    public void m_7822_(byte id) { super.func_70103_a(id); } // handleEntityEvent
    @Override public void func_70103_a(byte id) { m_7822_(id); }
    public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) { return super.func_70097_a(source, amount); } // hurt
    @Override public boolean func_70097_a(DamageSource source, float amount) { return m_6469_(DamageSource.of(source), amount); }
    public AABB m_6921_() { return super.func_184177_bl(); } // getBoundingBoxForCulling
    @Override public AABB func_184177_bl() { return m_6921_(); }
    public boolean m_6783_(double distanceSq) { return super.func_70112_a(distanceSq); } // shouldRenderAtSqrDistance
    @Override public boolean func_70112_a(double distanceSq) { return m_6783_(distanceSq); }

    // 1.20 names of the same state

    public static double m_20150_() { return 1.0; } // getViewScale
    public int m_19879_() { return func_145782_y(); }
    public UUID m_20148_() { return func_110124_au(); }
    public void m_20084_(UUID uuid) { func_184221_a(uuid); }

    /** getType: the kind of a 1.20 entity makes 1.20 entities */
    @SuppressWarnings("unchecked")
    public EntityType<? extends Entity> m_6095_() {
        return (EntityType<? extends Entity>) func_200600_R();
    }

    public Level m_9236_() { return (Level) field_70170_p; }
    public MinecraftServer m_20194_() { return func_184102_h(); }
    public double m_20185_() { return func_226277_ct_(); }
    public double m_20186_() { return func_226278_cu_(); }
    public double m_20189_() { return func_226281_cx_(); }
    public double m_20227_(double scale) { return func_226283_e_(scale); } // getY(scale)
    public double m_20188_() { return func_226280_cw_(); } // getEyeY
    public Vec3 m_20182_() { return func_213303_ch(); } // position
    public BlockPos m_20183_() { return func_233580_cy_(); } // blockPosition
    public Vec3 m_20184_() { return func_213322_ci(); } // getDeltaMovement
    public void m_20256_(Vector3d motion) { func_213317_d(motion); }
    public void m_20334_(double x, double y, double z) { func_213293_j(x, y, z); }
    public AABB m_20191_() { return func_174813_aQ(); }
    public float m_20205_() { return func_213311_cf(); }
    public float m_20206_() { return func_213302_cg(); }
    public Vec3 m_20252_(float partialTicks) { return func_70676_i(partialTicks); } // getViewVector
    public Vec3 m_20154_() { return func_70040_Z(); } // getLookAngle
    public float m_146908_() { return field_70177_z; }
    public float m_146909_() { return field_70125_A; }
    public void m_146922_(float yaw) { field_70177_z = yaw; }
    public void m_146926_(float pitch) { field_70125_A = pitch; }
    public double m_20280_(net.minecraft.entity.Entity other) { return func_70068_e(other); } // distanceToSqr(entity)
    public boolean m_20096_() { return func_233570_aj_(); } // onGround
    public boolean m_20159_() { return func_184218_aH(); }
    public boolean m_6084_() { return func_70089_S(); }
    public void m_146870_() { func_70106_y(); } // discard
    public boolean m_213877_() { return field_70128_L; } // isRemoved
    /**
     * The reason is ignored in this stub, while Minecraft 1.20 records it as the entity's removal
     * reason.
     */
    public void m_142687_(RemovalReason reason) { func_70106_y(); } // remove(reason)
    public Set<String> m_19880_() { return func_184216_O(); }
    public boolean m_20049_(String tag) { return func_184211_a(tag); }
    public CompoundTag m_20240_(CompoundNBT compound) { return func_189511_e(compound); } // saveWithoutId
    public void m_20258_(CompoundNBT compound) { func_70020_e(compound); } // load

    /** playSound: at the entity (recorded by the world). */
    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // This stub always uses the NEUTRAL category and plays even for silent entities, while
        // Minecraft skips silent entities and uses the entity's own sound source.
        if (field_70170_p != null) {
            field_70170_p.func_184148_a(null, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), sound, SoundCategory.NEUTRAL, volume, pitch);
        }
    }
}

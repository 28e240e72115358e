// Stand-in for Minecraft 1.16's net.minecraft.entity.Entity: id, UUID, position, motion, rotation, box, NBT, synced data, ticking (the game is not to be had).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.IPacket;
import net.minecraft.network.chat.Component;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final net.minecraft.world.entity.EntityType<?> type;
    private int entityId = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();

    // Fields both name sets read as fields: each pair is kept equal (see syncDual).
    public World field_70170_p;
    public int field_70173_aa;
    public int f_19797_;
    public float field_70126_B;
    public float f_19859_;
    public float field_70127_C;
    public float f_19860_;
    public boolean field_70145_X;
    public boolean f_19794_;
    public boolean field_70160_al;
    public boolean f_19812_;
    public boolean field_70133_I;
    public boolean f_19864_;
    public float field_70143_R;
    public float f_19789_;
    private int sTicks;
    private float sYRotO, sXRotO, sFall;
    private boolean sNoClip, sImpulse, sHurtMarked;

    public float field_70177_z;
    public float field_70125_A;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public float field_70138_W = 0.6F;
    public float field_70140_Q;
    public float field_70141_P;
    public boolean field_70123_F;
    public boolean field_70128_L;

    /** The same object under both names: the synced data and the random source. */
    public final EntityDataManager field_70180_af;
    public final SynchedEntityData f_19804_;
    public final Random field_70146_Z;
    public final RandomSource f_19796_;

    private double x, y, z;
    private Vec3 motion;
    private AABB box;
    private float width, height;
    private boolean onGround;
    private boolean noGravity;
    private final Set<String> tags = new HashSet<>();
    private CompoundTag persistentData;
    private List<ICapabilityProvider> capabilityProviders;

    public Entity(EntityType<?> type, World world) {
        this.type = (net.minecraft.world.entity.EntityType<?>) type;
        this.field_70170_p = world;
        this.width = type == null ? 0.6F : type.standInWidth();
        this.height = type == null ? 1.8F : type.standInHeight();
        this.f_19796_ = new RandomSource();
        this.field_70146_Z = f_19796_;
        this.motion = new Vec3(0, 0, 0);
        this.f_19804_ = new SynchedEntityData(this);
        this.field_70180_af = f_19804_;
        func_70107_b(0, 0, 0);
        func_70088_a();
    }

    // the two name sets' fields

    /** Brings each pair of twin fields to one value: the one written since the last call wins. */
    protected void syncDual() {
        if (field_70173_aa != sTicks) sTicks = f_19797_ = field_70173_aa;
        else if (f_19797_ != sTicks) sTicks = field_70173_aa = f_19797_;
        if (field_70126_B != sYRotO) sYRotO = f_19859_ = field_70126_B;
        else if (f_19859_ != sYRotO) sYRotO = field_70126_B = f_19859_;
        if (field_70127_C != sXRotO) sXRotO = f_19860_ = field_70127_C;
        else if (f_19860_ != sXRotO) sXRotO = field_70127_C = f_19860_;
        if (field_70143_R != sFall) sFall = f_19789_ = field_70143_R;
        else if (f_19789_ != sFall) sFall = field_70143_R = f_19789_;
        if (field_70145_X != sNoClip) sNoClip = f_19794_ = field_70145_X;
        else if (f_19794_ != sNoClip) sNoClip = field_70145_X = f_19794_;
        if (field_70160_al != sImpulse) sImpulse = f_19812_ = field_70160_al;
        else if (f_19812_ != sImpulse) sImpulse = field_70160_al = f_19812_;
        if (field_70133_I != sHurtMarked) sHurtMarked = f_19864_ = field_70133_I;
        else if (f_19864_ != sHurtMarked) sHurtMarked = field_70133_I = f_19864_;
    }

    // identity

    public int func_145782_y() { return entityId; } // getEntityId
    public UUID func_110124_au() { return uuid; } // getUniqueID
    public void func_184221_a(UUID uuid) { this.uuid = uuid; } // setUniqueId
    public net.minecraft.world.entity.EntityType<?> func_200600_R() { return type; } // getType

    /** getName: the kind's name ("Zombie"). */
    public Component func_200200_C_() {
        return Component.m_237113_(type == null ? "Entity" : type.standInName());
    }

    public Component func_145748_c_() { return func_200200_C_(); } // getDisplayName
    public boolean func_145818_k_() { return false; } // hasCustomName (no entity is named here)
    public MinecraftServer func_184102_h() { return field_70170_p == null ? null : field_70170_p.func_73046_m(); } // getServer

    // position, motion, rotation, box

    public double func_226277_ct_() { return x; }
    public double func_226278_cu_() { return y; }
    public double func_226281_cx_() { return z; }
    public double func_226283_e_(double fraction) { return y + height * fraction; } // getPosYHeight: y plus that fraction of the height.
    public double func_226280_cw_() { return y + func_70047_e(); } // getPosYEye
    public Vec3 func_213303_ch() { return new Vec3(x, y, z); } // getPositionVec

    /** getPosition: the block the entity stands in. */
    public net.minecraft.core.BlockPos func_233580_cy_() {
        return new net.minecraft.core.BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    /** setPosition: moves the entity and its box. */
    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = width / 2.0F;
        this.box = new AABB(x - w, y, z - w, x + w, y + height, z + w);
    }

    /** setPos: the 1.20 name, declared here because events hand out entities as the 1.16 type */
    public void m_6034_(double x, double y, double z) {
        func_70107_b(x, y, z);
    }

    public void func_233576_c_(Vector3d pos) { func_225653_b_(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c); } // moveForced(vector)

    /** moveForced: to that place, keeping the rotation */
    public void func_225653_b_(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    /** setPositionAndUpdate: a teleport. */
    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    /** setPositionAndRotation */
    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        this.field_70177_z = yaw % 360.0F;
        this.field_70125_A = Math.max(-90.0F, Math.min(90.0F, pitch)) % 360.0F;
        func_70107_b(x, y, z);
    }

    /** setLocationAndAngles: also resets the previous position and rotation. */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70080_a(x, y, z, yaw, pitch);
        this.field_70169_q = x;
        this.field_70167_r = y;
        this.field_70166_s = z;
        syncDual();
        this.field_70126_B = this.f_19859_ = this.sYRotO = field_70177_z;
        this.field_70127_C = this.f_19860_ = this.sXRotO = field_70125_A;
    }

    /** setPositionAndRotationDirect: a position update from the server. */
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        func_70080_a(x, y, z, yaw, pitch);
    }

    public Vec3 func_213322_ci() { return motion; } // getMotion
    public void func_213317_d(Vector3d motion) { this.motion = Vec3.copyOf(motion); } // setMotion
    public void func_213293_j(double x, double y, double z) { this.motion = new Vec3(x, y, z); } // setMotion

    /** Moves the entity by its motion (the plain movement: no collision with blocks). */
    protected void moveByMotion() {
        if (motion.field_72450_a == 0 && motion.field_72448_b == 0 && motion.field_72449_c == 0) return;
        double dx = motion.field_72450_a, dz = motion.field_72449_c;
        func_70107_b(x + dx, y + motion.field_72448_b, z + dz);
        this.field_70140_Q += (float) Math.sqrt(dx * dx + dz * dz) * 0.6F;
    }

    public boolean func_189652_ae() { return noGravity; } // hasNoGravity
    public void func_189654_d(boolean noGravity) { this.noGravity = noGravity; } // setNoGravity
    public AABB func_174813_aQ() { return box; } // getBoundingBox
    public AABB func_184177_bl() { return box; } // getRenderBoundingBox

    /** isInRangeToRenderDist */
    public boolean func_70112_a(double distanceSq) {
        double d = box.func_72320_b() * 64.0;
        if (Double.isNaN(d)) d = 1.0;
        return distanceSq < d * d;
    }

    public float func_213311_cf() { return width; }
    public float func_213302_cg() { return height; }
    public float func_70047_e() { return height * 0.85F; } // getEyeHeight

    /** getEyePosition(partialTicks) */
    public Vec3 func_174824_e(float partialTicks) {
        double px = field_70169_q + (x - field_70169_q) * partialTicks;
        double py = field_70167_r + (y - field_70167_r) * partialTicks + func_70047_e();
        double pz = field_70166_s + (z - field_70166_s) * partialTicks;
        return new Vec3(px, py, pz);
    }

    public Vec3 func_70040_Z() { return func_70676_i(1.0F); } // getLookVec

    /** getLook(partialTicks): the unit vector of pitch and yaw. */
    public Vec3 func_70676_i(float partialTicks) {
        syncDual();
        float pitch = field_70127_C + (field_70125_A - field_70127_C) * partialTicks;
        float yaw = field_70126_B + (field_70177_z - field_70126_B) * partialTicks;
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new Vec3(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public double func_70068_e(Entity other) { return func_70092_e(other.x, other.y, other.z); } // getDistanceSq(entity)
    public double func_195048_a(Vector3d v) { return func_70092_e(v.field_72450_a, v.field_72448_b, v.field_72449_c); } // getDistanceSq(vector)

    /** getDistanceSq(x, y, z) */
    public double func_70092_e(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean func_233570_aj_() { return onGround; } // isOnGround
    public boolean func_184218_aH() { return false; } // isPassenger

    // life

    public boolean func_70089_S() { return !field_70128_L; } // isAlive
    public void func_70106_y() { this.field_70128_L = true; } // remove: the world drops it after its tick.
    public boolean func_70097_a(DamageSource source, float amount) { return hurtChain(source, amount); } // attackEntityFrom (hook)

    /** The damage handling of each level of the ladder (a plain entity takes none; LivingEntity has the hurt pipeline). */
    protected boolean hurtChain(DamageSource source, float amount) {
        return false;
    }

    public boolean func_230279_az_() { return type != null && type.standInFireImmune(); } // isImmuneToFire
    public boolean func_96092_aw() { return true; } // isPushedByWater
    public boolean func_175149_v() { return false; } // isSpectator
    public boolean func_70067_L() { return false; } // canBeCollidedWith: whether rays and clicks can hit it (living entities and some others).
    public boolean func_70104_M() { return false; } // canBePushed
    protected void func_70076_C() { func_70106_y(); } // outOfWorld: below the world the entity goes away.
    public void func_70071_h_() { standInTick(); } // tick (the hook; the world calls this name).

    /** The base tick of each level of the ladder: LivingEntity and PlayerEntity extend it, so a tick hook of either name set runs it once. */
    protected void standInTick() {
        syncDual();
        field_70169_q = x;
        field_70167_r = y;
        field_70166_s = z;
        field_70126_B = f_19859_ = sYRotO = field_70177_z;
        field_70127_C = f_19860_ = sXRotO = field_70125_A;
        field_70141_P = field_70140_Q;
        field_70173_aa = f_19797_ = ++sTicks;
        if (y < -64.0) func_70076_C();
    }

    /** handleStatusUpdate: an entity event the world broadcasts. */
    public void func_70103_a(byte id) {
    }

    /** notifyDataManagerChange */
    public void func_184206_a(DataParameter<?> key) {
    }

    // tags, persistent data, capabilities

    public Set<String> func_184216_O() { return tags; } // getTags
    public boolean func_184211_a(String tag) { return tags.size() < 1024 && tags.add(tag); } // addTag

    /** Forge's persistent data, saved under "ForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        if (capabilityProviders == null) {
            // Forge attaches the providers when the entity is made; here on the first lookup.
            AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
            MinecraftForge.EVENT_BUS.post(event);
            capabilityProviders = new ArrayList<>(event.getCapabilities().values());
        }
        for (ICapabilityProvider provider : capabilityProviders) {
            LazyOptional<T> value = provider.getCapability(cap, side);
            if (value != null && value.isPresent()) return value;
        }
        return LazyOptional.empty();
    }

    @Override public <T> LazyOptional<T> getCapability(Capability<T> cap) { return getCapability(cap, null); }

    // synced data, save and load

    /** registerData: the entity's synced data entries (hook). */
    protected void func_70088_a() {
    }

    /** readAdditional (hook) */
    protected void func_70037_a(CompoundNBT compound) {
    }

    /** writeAdditional (hook) */
    protected void func_213281_b(CompoundNBT compound) {
    }

    /** writeWithoutTypeId */
    public CompoundTag func_189511_e(CompoundNBT compound) {
        syncDual();
        CompoundTag nbt = compound instanceof CompoundTag ? (CompoundTag) compound : new CompoundTag();
        nbt.func_218657_a("Pos", vec(x, y, z));
        nbt.func_218657_a("Motion", vec(motion.field_72450_a, motion.field_72448_b, motion.field_72449_c));
        CompoundTag rot = new CompoundTag();
        rot.func_74776_a("Yaw", field_70177_z);
        rot.func_74776_a("Pitch", field_70125_A);
        nbt.func_218657_a("Rotation", rot);
        nbt.func_74776_a("FallDistance", field_70143_R);
        nbt.func_74757_a("OnGround", onGround);
        nbt.func_74757_a("NoClip", field_70145_X);
        nbt.func_74757_a("NoGravity", noGravity);
        nbt.func_186854_a("UUID", uuid);
        CompoundTag tagSet = new CompoundTag();
        for (String tag : tags) tagSet.func_74757_a(tag, true);
        nbt.func_218657_a("Tags", tagSet);
        if (persistentData != null) nbt.func_218657_a("ForgeData", persistentData.func_74737_b());
        func_213281_b(nbt);
        if (nbt != compound) compound.func_197643_a(nbt);
        return nbt;
    }

    /** read */
    public void func_70020_e(CompoundNBT compound) {
        CompoundTag nbt = compound instanceof CompoundTag ? (CompoundTag) compound : (CompoundTag) new CompoundTag().func_197643_a(compound);
        CompoundTag pos = nbt.func_74775_l("Pos");
        func_70107_b(pos.func_74769_h("X"), pos.func_74769_h("Y"), pos.func_74769_h("Z"));
        CompoundTag m = nbt.func_74775_l("Motion");
        this.motion = new Vec3(m.func_74769_h("X"), m.func_74769_h("Y"), m.func_74769_h("Z"));
        CompoundTag rot = nbt.func_74775_l("Rotation");
        this.field_70177_z = rot.func_74760_g("Yaw");
        this.field_70125_A = rot.func_74760_g("Pitch");
        this.field_70143_R = nbt.func_74760_g("FallDistance");
        this.onGround = nbt.func_74767_n("OnGround");
        this.field_70145_X = nbt.func_74767_n("NoClip");
        this.noGravity = nbt.func_74767_n("NoGravity");
        if (nbt.func_186855_b("UUID")) this.uuid = nbt.func_186857_a("UUID");
        tags.clear();
        tags.addAll(nbt.func_74775_l("Tags").func_150296_c());
        if (nbt.func_74764_b("ForgeData")) persistentData = nbt.func_74775_l("ForgeData").func_74737_b();
        syncDual();
        func_70037_a(nbt);
    }

    private static CompoundTag vec(double x, double y, double z) {
        CompoundTag t = new CompoundTag();
        t.func_74780_a("X", x);
        t.func_74780_a("Y", y);
        t.func_74780_a("Z", z);
        return t;
    }

    /** createSpawnPacket (hook). None is needed: the client world is a view on the server world's entities. */
    public IPacket<?> func_213297_N() {
        return null;
    }

    // dimensions

    /** Forge's changeDimension: the entity moves into dest as a copy made by its type, and this one is removed. */
    public Entity changeDimension(ServerWorld dest, ITeleporter teleporter) {
        if (field_70170_p == null || field_70170_p.field_72995_K || !func_70089_S()) return null;
        ServerWorld from = (ServerWorld) field_70170_p;
        return teleporter.placeEntity(this, from, dest, field_70177_z, spawnPortal -> {
            Entity copy = type == null ? null : type.func_200721_a(dest);
            if (copy == null) return null;
            copy.func_70020_e(this.func_189511_e(new CompoundTag()));
            copy.func_70012_b(x, y, z, field_70177_z, field_70125_A);
            this.func_70106_y();
            dest.func_217376_c(copy);
            return copy;
        });
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + entityId + ", " + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
    }
}

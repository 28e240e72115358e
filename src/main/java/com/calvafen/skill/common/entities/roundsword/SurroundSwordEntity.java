/*
 * Runs a thrown sword that either floats on a circle behind its owning player or flies out along
 * the player's aim and homes back. Its owner, state, damage, range, speed and orbit values live in
 * synced data parameters, so client and server read the same values. shoot() puts it 3 blocks
 * above the shooter, marks it flying and aims it at a point 40 blocks along the line of sight.
 * Each update, a non-static sword hurts living entities in a box swept along its motion. The
 * server switches a flying sword to returning after a hit or past its range, steers a returning
 * one back, and makes it static once it reaches the owner. A dead owner or a change of dimension
 * moves the sword to the respawn point or to the owner first.
 */
package com.calvafen.skill.common.entities.roundsword;

import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.ITeleporter;
import net.minecraftforge.fml.network.NetworkHooks;

public class SurroundSwordEntity extends Entity {
    private static final DataParameter<Optional<UUID>> DATA_OWNER_UUID = EntityDataManager.func_187226_a(SurroundSwordEntity.class, DataSerializers.field_187203_m);
    /**
     * A value other than 0, 1 or 2 makes all three state checks below false, so the update moves
     * the sword like a flying one but never changes its state.
     */
    private static final DataParameter<Integer> DATA_STATE = EntityDataManager.func_187226_a(SurroundSwordEntity.class, DataSerializers.field_187192_b); // 0: Static, 1: Flying, 2: Returning
    private static final DataParameter<Float> DATA_DAMAGE = EntityDataManager.func_187226_a(SurroundSwordEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> DATA_RANGE = EntityDataManager.func_187226_a(SurroundSwordEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> DATA_SPEED = EntityDataManager.func_187226_a(SurroundSwordEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> DATA_ORBIT_ANGLE = EntityDataManager.func_187226_a(SurroundSwordEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> DATA_RADIUS = EntityDataManager.func_187226_a(SurroundSwordEntity.class, DataSerializers.field_187193_c);

    /**
     * Local copy of the owner id; getOwner refills it from the synced parameter when it is null,
     * which is how a client learns it.
     */
    private UUID ownerUUID;
    private ItemStack weaponItem = new ItemStack(Items.field_151048_u);
    /**
     * Launch point set by shoot; it is the origin for the range check, and a flying sword without
     * one is made static on the server.
     */
    private Vector3d spawnPos;

    public SurroundSwordEntity(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
        this.field_70145_X = true;
    }

    public boolean isStatic() {
        return this.field_70180_af.func_187225_a(DATA_STATE) == 0;
    }

    public boolean isFlying() {
        return this.field_70180_af.func_187225_a(DATA_STATE) == 1;
    }

    public boolean isReturning() {
        return this.field_70180_af.func_187225_a(DATA_STATE) == 2;
    }

    /**
     * Writes both the local copy and the synced value, so getOwner resolves on either side.
     */
    public void setOwner(PlayerEntity player) {
        this.ownerUUID = player.func_110124_au();
        this.field_70180_af.func_187227_b(DATA_OWNER_UUID, Optional.of(player.func_110124_au()));
    }

    public void setState(int state) {
        this.field_70180_af.func_187227_b(DATA_STATE, state);
    }

    public void setStatic() {
        this.field_70180_af.func_187227_b(DATA_STATE, 0);
    }

    public void setFlying() {
        this.field_70180_af.func_187227_b(DATA_STATE, 1);
    }

    public void setReturning() {
        this.field_70180_af.func_187227_b(DATA_STATE, 2);
    }

    public void setDamage(float damage) {
        this.field_70180_af.func_187227_b(DATA_DAMAGE, damage);
    }

    public void setRange(float range) {
        this.field_70180_af.func_187227_b(DATA_RANGE, range);
    }

    public void setSpeed(float speed) {
        this.field_70180_af.func_187227_b(DATA_SPEED, speed);
    }

    public void setOrbitAngle(float degrees) {
        this.field_70180_af.func_187227_b(DATA_ORBIT_ANGLE, degrees);
    }

    public void setRadius(float radius) {
        this.field_70180_af.func_187227_b(DATA_RADIUS, radius);
    }

    /**
     * Stores a copy, so later changes to the caller's stack do not change what the renderer shows.
     */
    public void setWeaponItem(ItemStack stack) {
        this.weaponItem = stack.func_77946_l();
    }

    /**
     * Looks the owner up only among players of the sword's own world, so this returns null while
     * the owner is in another dimension; the update then falls back to the server player list.
     */
    public PlayerEntity getOwner() {
        if (this.ownerUUID == null) {
            this.ownerUUID = this.field_70180_af.func_187225_a(DATA_OWNER_UUID).orElse(null);
        }
        return this.ownerUUID != null ? this.field_70170_p.func_217371_b(this.ownerUUID) : null;
    }

    public int getState() {
        return this.field_70180_af.func_187225_a(DATA_STATE);
    }

    public float getDamage() {
        return this.field_70180_af.func_187225_a(DATA_DAMAGE);
    }

    public float getRange() {
        return this.field_70180_af.func_187225_a(DATA_RANGE);
    }

    public float getSpeed() {
        return this.field_70180_af.func_187225_a(DATA_SPEED);
    }

    public float getOrbitAngle() {
        return this.field_70180_af.func_187225_a(DATA_ORBIT_ANGLE);
    }

    public float getRadius() {
        return this.field_70180_af.func_187225_a(DATA_RADIUS);
    }

    public ItemStack getWeaponItem() {
        return this.weaponItem;
    }

    @Override
    protected void func_70088_a() {
        // Defaults: 4 damage; range 400, which the update compares with a squared distance, so 20
        // blocks; radius 0, which puts the orbit point on the orbit center.
        this.field_70180_af.func_187214_a(DATA_OWNER_UUID, Optional.empty());
        this.field_70180_af.func_187214_a(DATA_STATE, 0);
        this.field_70180_af.func_187214_a(DATA_DAMAGE, 4.0F);
        this.field_70180_af.func_187214_a(DATA_RANGE, 400.0F);
        this.field_70180_af.func_187214_a(DATA_SPEED, 2.0F);
        this.field_70180_af.func_187214_a(DATA_ORBIT_ANGLE, 0.0F);
        this.field_70180_af.func_187214_a(DATA_RADIUS, 0.0F);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        if (compound.func_186855_b("Owner")) {
            this.ownerUUID = compound.func_186857_a("Owner");
            this.field_70180_af.func_187227_b(DATA_OWNER_UUID, Optional.of(this.ownerUUID));
        }
        if (compound.func_74764_b("WeaponItem")) {
            this.weaponItem = ItemStack.func_199557_a(compound.func_74775_l("WeaponItem"));
        }
        if (compound.func_74764_b("State")) {
            this.setState(compound.func_74762_e("State"));
        }
        if (compound.func_74764_b("Damage")) {
            this.setDamage(compound.func_74760_g("Damage"));
        }
        if (compound.func_74764_b("Range")) {
            this.setRange(compound.func_74760_g("Range"));
        }
        if (compound.func_74764_b("Speed")) {
            this.setSpeed(compound.func_74760_g("Speed"));
        }
        if (compound.func_74764_b("Radians")) {
            this.setOrbitAngle(compound.func_74760_g("Radians"));
        }
        if (compound.func_74764_b("Radius")) {
            this.setRadius(compound.func_74760_g("Radius"));
        }
        // Only X is checked; Y and Z are assumed present because the write below stores all three
        // together or none.
        if (compound.func_74764_b("SpawnPosX")) {
            this.spawnPos = new Vector3d(
                compound.func_74769_h("SpawnPosX"),
                compound.func_74769_h("SpawnPosY"),
                compound.func_74769_h("SpawnPosZ")
            );
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        if (this.ownerUUID != null) {
            compound.func_186854_a("Owner", this.ownerUUID);
        }
        compound.func_218657_a("WeaponItem", this.weaponItem.func_77955_b(new CompoundNBT()));
        compound.func_74768_a("State", this.getState());
        compound.func_74776_a("Damage", this.getDamage());
        compound.func_74776_a("Range", this.getRange());
        compound.func_74776_a("Speed", this.getSpeed());
        compound.func_74776_a("Radians", this.getOrbitAngle());
        compound.func_74776_a("Radius", this.getRadius());
        if (this.spawnPos != null) {
            compound.func_74780_a("SpawnPosX", this.spawnPos.field_72450_a);
            compound.func_74780_a("SpawnPosY", this.spawnPos.field_72448_b);
            compound.func_74780_a("SpawnPosZ", this.spawnPos.field_72449_c);
        }
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawn packet, which a modded entity type needs to appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    
    @Override
    public void func_180426_a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements, boolean teleport) {
        // Skip vanilla position interpolation
    }

    @Override
    public void func_70071_h_() {
        // Saves last tick's rotation and position before anything moves, so the renderer can
        // interpolate yaw and pitch between ticks.
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
        this.field_70169_q = this.func_226277_ct_();
        this.field_70167_r = this.func_226278_cu_();
        this.field_70166_s = this.func_226281_cx_();

        super.func_70071_h_();

        Vector3d currentPos = this.func_213303_ch();
        Vector3d motion = this.func_213322_ci();
        PlayerEntity owner = getOwner();

        // A client, or a server without an owner id, does nothing this tick; the server player
        // list finds the owner even in another dimension.
        if (owner == null) {
            if (this.field_70170_p.field_72995_K || this.func_184102_h() == null || this.ownerUUID == null) {
                return;
            }
            ServerPlayerEntity serverPlayer = this.func_184102_h().func_184103_al().func_177451_a(ownerUUID);
            if (serverPlayer == null) return;
            owner = serverPlayer;
        }

        // While the owner is dead, the server puts the sword 1 block above the respawn position,
        // using a fixed world key and that world's spawn point when the player has none; the early
        // return stops damage and movement.
        if (!owner.func_70089_S()) {
            if (!this.field_70170_p.field_72995_K && owner instanceof ServerPlayerEntity) {
                ServerPlayerEntity serverPlayer = (ServerPlayerEntity) owner;
                ServerWorld respawnWorld = serverPlayer.field_71133_b.func_71218_a(serverPlayer.func_241141_L_());
                if (respawnWorld == null) respawnWorld = serverPlayer.field_71133_b.func_71218_a(World.field_234918_g_);
                BlockPos respawnPos = serverPlayer.func_241140_K_();
                if (respawnPos == null) respawnPos = respawnWorld.func_241135_u_();
                final BlockPos targetPos = respawnPos;
                if (this.field_70170_p != respawnWorld) {
                    this.changeDimension(respawnWorld, new ITeleporter() {
                        @Override
                        public Entity placeEntity(Entity entity, ServerWorld currentWorld, ServerWorld destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
                            // apply(false) makes the sword's copy in the destination world; it is
                            // positioned only if that copy exists.
                            Entity newEntity = repositionEntity.apply(false);
                            if (newEntity != null) newEntity.func_70107_b(targetPos.func_177958_n(), targetPos.func_177956_o() + 1.0, targetPos.func_177952_p());
                            return newEntity;
                        }
                    });
                } else {
                    this.func_70107_b(targetPos.func_177958_n(), targetPos.func_177956_o() + 1.0, targetPos.func_177952_p());
                }
            }
            return;
        }

        // If the owner is in another dimension, the server moves the sword to the owner's
        // mid-height there and stops, so the old instance does nothing more this tick.
        if (!this.field_70170_p.field_72995_K && owner.field_70170_p != this.field_70170_p) {
            ServerWorld targetWorld = (ServerWorld) owner.field_70170_p;
            final PlayerEntity ownerCopy = owner;
            this.changeDimension(targetWorld, new ITeleporter() {
                @Override
                public Entity placeEntity(Entity entity, ServerWorld currentWorld, ServerWorld destWorld, float yaw, Function<Boolean, Entity> repositionEntity) {
                    Entity newEntity = repositionEntity.apply(false);
                    if (newEntity != null) {
                        newEntity.func_70107_b(ownerCopy.func_226277_ct_(), ownerCopy.func_226278_cu_() + ownerCopy.func_213302_cg() / 2.0, ownerCopy.func_226281_cx_());
                    }
                    return newEntity;
                }
            });
            return;
        }
        
        // The box is stretched along this tick's motion and grown by 0.5 so a fast sword still
        // hits what it passes between ticks; the owner and dead entities are filtered out.
        AxisAlignedBB hitBox = this.func_174813_aQ().func_216361_a(motion).func_186662_g(0.5);
        List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, hitBox, e -> !e.func_110124_au().equals(this.ownerUUID) && e.func_70089_S());

        if (!isStatic()) {
            for (LivingEntity target : targets) {
                // Damage is credited to the owner, and the sound plays only when it lands; a
                // flying sword turns to returning on its first hit, but the loop still hits every
                // other target in the box.
                boolean actuallyHurt = target.func_70097_a(DamageSource.func_76365_a(owner), getDamage());
                if (actuallyHurt) {
                    this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), SoundEvents.field_203268_ij, SoundCategory.PLAYERS, 1.0f, 1.0f);
                    if (isFlying()) {
                        this.setReturning();
                    }
                }
            }
            // 应用移动速度
            this.func_70107_b(currentPos.field_72450_a + motion.field_72450_a, currentPos.field_72448_b + motion.field_72448_b, currentPos.field_72449_c + motion.field_72449_c);
            // Faces the sword along its current velocity; see updateRotation.
            this.updateRotation();
        } else {
            // Orbit target: start 1.5 blocks behind the owner's body center along the look vector,
            // then add cos(angle)·radius to the right and sin(angle)·radius upward. For example,
            // angle 90 with radius 1 puts it 1 block straight above that center.
            this.field_70177_z = owner.field_70177_z;
            this.field_70125_A = owner.field_70125_A;
            Vector3d lookVec = owner.func_70040_Z();
            Vector3d rightVec = new Vector3d(-lookVec.field_72449_c, 0, lookVec.field_72450_a).func_72432_b();
            Vector3d upVec = new Vector3d(0, 1, 0);
            double rad = Math.toRadians(getOrbitAngle());
            double radius = getRadius();
            Vector3d playerCenter = owner.func_213303_ch().func_72441_c(0, owner.func_213302_cg()/2, 0);
            Vector3d orbitCenter = playerCenter.func_178788_d(lookVec.func_186678_a(1.5));
            Vector3d targetPos = orbitCenter.func_178787_e(rightVec.func_186678_a(Math.cos(rad) * radius)).func_178787_e(upVec.func_186678_a(Math.sin(rad) * radius));
            Vector3d smoothMove = targetPos.func_178788_d(this.func_213303_ch()).func_186678_a(0.5); // 每刻移动剩余距离的一半
            // Beyond 32 blocks on x or z it snaps to the target instead of easing; otherwise
            // halving closes a 4-block gap as 2, then 1, then 0.5.
            if (Math.abs(this.func_226277_ct_() - owner.func_226277_ct_()) > 32 || Math.abs(this.func_226281_cx_() - owner.func_226281_cx_()) > 32) {
                this.func_70107_b(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c);
            } else {
                this.func_70107_b(this.func_226277_ct_() + smoothMove.field_72450_a, this.func_226278_cu_() + smoothMove.field_72448_b, this.func_226281_cx_() + smoothMove.field_72449_c);
            }
            this.func_213317_d(Vector3d.field_186680_a); // 静止时重置速度
        }

        // State changes run only on the server; clients pick them up through DATA_STATE.
        if (!this.field_70170_p.field_72995_K) {
            if (this.isFlying()) {
                if (spawnPos == null) {
                    this.setStatic();
                    return;
                }
                if (currentPos.func_72436_e(spawnPos) > getRange()) {
                    // 超出飞行范围（与距离平方比较）后转为返回状态
                    this.setReturning();
                }
            } else if (this.isReturning()) {
                // Returning sword: it aims at the owner's mid-height and is caught when within 2
                // blocks, overlapping the owner's box, inside the 1.5-wide, 3.5-high cylinder, or
                // more than 500 blocks off vertically.
                Vector3d targetPos = owner.func_213303_ch().func_72441_c(0, owner.func_213302_cg() / 2.0, 0);
                double distToOwner = currentPos.func_72438_d(targetPos);
                
                // 计算水平距离和垂直距离，增加圆柱形碰撞体积判定 (水平 1.5 格内，高度差 3.5 格内)
                double horizontalDist = Math.sqrt(Math.pow(currentPos.field_72450_a - targetPos.field_72450_a, 2) + Math.pow(currentPos.field_72449_c - targetPos.field_72449_c, 2));
                double verticalDist = Math.abs(currentPos.field_72448_b - targetPos.field_72448_b);
                
                boolean isTouching = (distToOwner < 2.0 || this.func_174813_aQ().func_72326_a(owner.func_174813_aQ()));
                boolean isVerticalHit = horizontalDist < 1.5 && verticalDist < 3.5; // 只要在 1.5 格范围内且高度差不超过 3.5 格

                if (isTouching || isVerticalHit || verticalDist > 500.0) { // 增加 verticalDist > 500 的兜底判定，确保最终能回手
                    this.field_70170_p.func_184148_a(null, owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(), SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 1.0F, 1.0F);
                    this.setStatic();
                    this.func_213317_d(Vector3d.field_186680_a); // 重置速度
                    this.func_70107_b(targetPos.field_72450_a, targetPos.field_72448_b, targetPos.field_72449_c);
                    return;
                }
                
                // --- 追踪回归算法 (Homing Missile) ---
                double arcHeight = 0.0;
                // Raises the aim point when far away: at 18 blocks it lifts (18 − 8) × 0.6 = 6
                // blocks, and it reaches the 12-block cap from 28 blocks out.
                if (distToOwner > 8.0) {
                    arcHeight = Math.min((distToOwner - 8.0) * 0.6, 12.0); // 最高弹道弧度12格
                }
                
                // 目标点：玩家中心；距离较远时向上抬高
                Vector3d aimPoint = targetPos.func_72441_c(0.0, arcHeight, 0.0);
                Vector3d desiredDir = aimPoint.func_178788_d(currentPos).func_72432_b();
                
                double currentSpeed = motion.func_72433_c();
                // When almost stopped there is no heading to turn from, so straight up is used.
                Vector3d currentDir = currentSpeed > 0.001 ? motion.func_72432_b() : new Vector3d(0, 1, 0);
                Vector3d newDir;
                
                if (distToOwner <= 4.0) {
                    // 极近距离（4格内）：直接朝向目标
                    newDir = desiredDir;
                } else {
                    // 逐步转向。越远转向越慢，越近转向越灵敏
                    double turnSensitivity = 0.15; 
                    // The turn factor climbs from 0.15 at 10 blocks to 0.8 at 4 blocks; at 7
                    // blocks it is 0.15 + 0.5 × 0.65 = 0.475. Each tick the heading moves that
                    // fraction toward the desired direction.
                    if (distToOwner <= 10.0) {
                        // 在10格内，转向系数逐渐增大，最大值0.8
                        turnSensitivity = 0.15 + (1.0 - ((distToOwner - 4.0) / 6.0)) * 0.65;
                    }
                    newDir = currentDir.func_178787_e(desiredDir.func_178788_d(currentDir).func_186678_a(turnSensitivity)).func_72432_b();
                }
                
                // 目标速度
                double targetSpeed = 2.0; 
                // 平滑加速度
                double newSpeed = currentSpeed + (targetSpeed - currentSpeed) * 0.1;
                
                // Only the velocity is set here; the non-static branch of the next update adds it
                // to the position.
                this.func_213317_d(newDir.func_186678_a(newSpeed));
            }
        }
    }

    /**
     * The speed argument becomes the length of the starting velocity.
     */
    public void shoot(PlayerEntity shooter, float speed) {
        this.ownerUUID = shooter.func_110124_au();
        // 无论如何先弹到玩家上方 3 格处
        this.spawnPos = shooter.func_213303_ch().func_72441_c(0, 3.0, 0);
        this.func_70107_b(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);

        Vector3d eyePos = shooter.func_174824_e(1.0F);
        Vector3d lookVec = shooter.func_70040_Z();
        
        // 延长到40格远
        Vector3d crosshairTarget = eyePos.func_178787_e(lookVec.func_186678_a(40.0));
        
        // 方向由弹出点指向该准星点
        Vector3d shootDir = crosshairTarget.func_178788_d(spawnPos).func_72432_b();
        
        this.setFlying();
        this.func_213317_d(shootDir.func_186678_a(speed));
        this.updateRotation();
    }

    /**
     * Yaw is atan2(x, z) and pitch is atan2(y, horizontal length), in degrees: motion (1, 0, 0)
     * gives yaw 90 and pitch 0. Near-zero motion leaves the last orientation in place.
     */
    private void updateRotation() {
        Vector3d motion = this.func_213322_ci();
        if (motion.func_189985_c() > 0.0001) {
            double horizontalMag = MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
            this.field_70177_z = (float)(MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180D / Math.PI));
            this.field_70125_A = (float)(MathHelper.func_181159_b(motion.field_72448_b, horizontalMag) * (180D / Math.PI));
        }
    }

    @Override
    public boolean func_230279_az_() {
        return true;
    }

    @Override
    public boolean func_96092_aw() {
        return false;
    }

    @Override
    protected void func_70076_C() {
        if (!this.field_70170_p.field_72995_K) {
            // 掉出世界时不移除，改为进入返回状态
            if (!isReturning()) {
                this.setReturning();
            }
        }
    }
}

/*
 * An entity that starts above its owner, flies toward the owner's aim point and damages living
 * entities in its path. After a hit or on leaving range, it turns back, homes in on the owner and
 * hands over its weapon item. Damage, range, speed and the returning flag are synced data
 * parameters, while the owner UUID, weapon item and spawn point are plain fields saved to NBT.
 * shoot sets the owner, the spawn point and the launch motion, and must run before the guarded
 * branch of the tick, because the range check reads spawnPos. Both sides then move the entity by
 * the motion it had at the start of the tick.
 */
package com.calvafen.skill.common.entities.flyingsword;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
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
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class FlyingSwordEntity extends Entity {
    /**
     * A hit or leaving range sets this to true, and nothing here sets it back to false. It selects
     * between the outbound range check and the homing branch of the tick.
     */
    private static final DataParameter<Boolean> IS_RETURNING = EntityDataManager.func_187226_a(FlyingSwordEntity.class, DataSerializers.field_187198_h);

    // 动态属性的同步
    private static final DataParameter<Float> DATA_DAMAGE = EntityDataManager.func_187226_a(FlyingSwordEntity.class, DataSerializers.field_187193_c);
    /**
     * It is compared with a squared distance, so it holds a squared length.
     */
    private static final DataParameter<Float> DATA_RANGE = EntityDataManager.func_187226_a(FlyingSwordEntity.class, DataSerializers.field_187193_c);
    /**
     * Neither the tick nor shoot reads this value; shoot takes its own speed argument, and the
     * return flight uses a fixed 2.0.
     */
    private static final DataParameter<Float> DATA_SPEED = EntityDataManager.func_187226_a(FlyingSwordEntity.class, DataSerializers.field_187193_c);

    /**
     * Handed to the owner when the sword returns. Its initial item is the same one the renderer
     * always draws.
     */
    private ItemStack weaponItem = new ItemStack(Items.field_151010_B);
    /**
     * Set only by shoot or NBT. It is not a data parameter, so the data manager does not send it
     * to clients.
     */
    private UUID ownerUUID;
    /**
     * Set only by shoot(); saved with the sword.
     */
    private Vector3d spawnPos;

    public FlyingSwordEntity(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
        this.field_70145_X = true;
    }

    public boolean isReturning() {
        return this.field_70180_af.func_187225_a(IS_RETURNING);
    }

    public void setReturning(boolean isReturning) {
        this.field_70180_af.func_187227_b(IS_RETURNING, isReturning);
    }

    // 伤害设置
    public void setDamage(float damage) {
        this.field_70180_af.func_187227_b(DATA_DAMAGE, damage);
    }

    // 距离设置
    public void setRange(float range) {
        this.field_70180_af.func_187227_b(DATA_RANGE, range);
    }

    // 速度设置
    public void setSpeed(float speed) {
        this.field_70180_af.func_187227_b(DATA_SPEED, speed);
    }

    // 物品设置
    public void setWeaponItem(ItemStack stack) {
        this.weaponItem = stack.func_77946_l();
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

    @Override
    protected void func_70088_a() {
        // Defaults apply until setters or NBT overwrite them: damage 4, squared range 400, speed
        // 2, and not returning.
        this.field_70180_af.func_187214_a(IS_RETURNING, false);
        this.field_70180_af.func_187214_a(DATA_DAMAGE, 4.0F);
        this.field_70180_af.func_187214_a(DATA_RANGE, 400.0F);
        this.field_70180_af.func_187214_a(DATA_SPEED, 2.0F);
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        // Each key is optional, and a missing key leaves the current value, normally the default.
        if (compound.func_186855_b("Owner")) this.ownerUUID = compound.func_186857_a("Owner");
        if (compound.func_74764_b("WeaponItem")) this.weaponItem = ItemStack.func_199557_a(compound.func_74775_l("WeaponItem"));
        if (compound.func_74764_b("Damage")) setDamage(compound.func_74760_g("Damage"));
        if (compound.func_74764_b("Range")) setRange(compound.func_74760_g("Range"));
        if (compound.func_74764_b("Speed")) setSpeed(compound.func_74760_g("Speed"));
        // The presence of SpawnPosX alone decides whether to read a spawn point. Y and Z are read
        // alongside it because the writer always stores all three together.
        if (compound.func_74764_b("SpawnPosX")) this.spawnPos = new Vector3d(compound.func_74769_h("SpawnPosX"), compound.func_74769_h("SpawnPosY"), compound.func_74769_h("SpawnPosZ"));
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        if (this.ownerUUID != null) compound.func_186854_a("Owner", this.ownerUUID);
        // The weapon item is always written; the owner and spawn point are written only when set.
        compound.func_218657_a("WeaponItem", this.weaponItem.func_77955_b(new CompoundNBT()));
        compound.func_74776_a("Damage", getDamage());
        compound.func_74776_a("Range", getRange());
        compound.func_74776_a("Speed", getSpeed());
        if (spawnPos != null) {
            compound.func_74780_a("SpawnPosX", spawnPos.field_72450_a);
            compound.func_74780_a("SpawnPosY", spawnPos.field_72448_b);
            compound.func_74780_a("SpawnPosZ", spawnPos.field_72449_c);
        }
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Uses Forge's spawning packet so that clients can create this custom entity type.
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // Position and motion are captured before anything changes this tick. The move at the end
        // uses these captured values, so motion set by the homing step only takes effect on the
        // next tick.
        Vector3d currentPos = this.func_213303_ch();
        Vector3d motion = this.func_213322_ci();
        PlayerEntity owner = null;

        if (this.ownerUUID != null) {
            owner = this.field_70170_p.func_217371_b(this.ownerUUID);
        }

        // Everything inside this block runs only when the world's side flag is false; otherwise
        // only the move and rotation at the end run.
        if (!this.field_70170_p.field_72995_K) {
            // A missing or dead owner sends control to the else branch, which removes the sword.
            if (owner != null && owner.func_70089_S()) {

                // ================= 1. 碰撞检测阶段 =================
                AxisAlignedBB hitBox = this.func_174813_aQ().func_216361_a(motion).func_186662_g(0.5);
                // The box is stretched along this tick's motion and padded by 0.5, so entities the
                // sword passes between positions are caught. The owner and dead entities are
                // filtered out by UUID and by the alive check.
                List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, hitBox, e -> !e.func_110124_au().equals(this.ownerUUID) && e.func_70089_S());

                for (LivingEntity target : targets) {
                    // Each target in the box is attacked on every tick, including while the sword
                    // is returning, with a damage source built from the owner.
                    boolean actuallyHurt = target.func_70097_a(DamageSource.func_76365_a(owner), this.getDamage());

                    // Only a hit that the target accepts plays the sound and starts the return.
                    if (actuallyHurt) {
                        this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                                SoundEvents.field_203268_ij, SoundCategory.PLAYERS, 1.0F, 1.0F);
                        if (!this.isReturning()) {
                            this.setReturning(true);
                        }
                    }
                }

                // ================= 2. 状态与回旋阶段 =================
                if (!this.isReturning()) {
                    // 距离平方与射程比较
                    if (currentPos.func_72436_e(spawnPos) > this.getRange()) {
                        // With the default squared range of 400, this happens once the sword is
                        // more than 20 blocks from spawnPos.
                        this.setReturning(true);
                    }
                } else {
                    // Aims at half the owner's height above their position rather than at their
                    // feet.
                    Vector3d targetPos = owner.func_213303_ch().func_72441_c(0, owner.func_213302_cg() / 2.0, 0);
                    double distToOwner = currentPos.func_72438_d(targetPos);

                    // The sword counts as caught if it is within 2 blocks of that point or its box
                    // touches the owner's box.
                    if (distToOwner < 2.0 || this.func_174813_aQ().func_72326_a(owner.func_174813_aQ())) {
                        this.func_70106_y();
                        this.field_70170_p.func_184148_a(null, owner.func_226277_ct_(), owner.func_226278_cu_(), owner.func_226281_cx_(),
                                SoundEvents.field_187638_cR, SoundCategory.PLAYERS, 1.0F, 1.0F);
                        // If func_70441_a reports failure, the stack is passed to func_71019_a
                        // instead.
                        if (!owner.field_71071_by.func_70441_a(this.weaponItem)) {
                            owner.func_71019_a(this.weaponItem, false);
                        }
                        // The early return skips the move below for a sword that has just been
                        // removed.
                        return;
                    }

                    // ================= 3. 多段式追踪控制阶段 =================
                    double arcHeight = 0.0;
                    // Beyond 8 blocks, the aim point is raised so the path arcs. At 18 blocks the
                    // raise is (18 - 8) * 0.6 = 6; at 40 blocks it would be 19.2, which the cap
                    // cuts to 12.
                    if (distToOwner > 8.0) {
                        arcHeight = Math.min((distToOwner - 8.0) * 0.6, 12.0);
                    }

                    Vector3d aimPoint = targetPos.func_72441_c(0, arcHeight, 0);
                    // Only the direction is computed here; speed is handled separately below.
                    Vector3d desiredDir = aimPoint.func_178788_d(currentPos).func_72432_b();

                    double currentSpeed = motion.func_72433_c();
                    // A near-still sword has no usable direction, so straight up is used instead
                    // of normalizing a near-zero vector.
                    Vector3d currentDir = currentSpeed > 0.001 ? motion.func_72432_b() : new Vector3d(0, 1, 0);

                    Vector3d newDir;
                    if (distToOwner <= 4.0) {
                        // 核心区域：高速直接锁定
                        newDir = desiredDir;
                    } else {
                        // 基础护航时的转向力度为 0.15，近距离最高提升到 0.8，避免硬拐弯
                        double turnSensitivity = 0.15;
                        if (distToOwner <= 10.0) {
                            // Between 4 and 10 blocks, the turn rate rises linearly. At 7 blocks
                            // the progress is 0.5, which gives a sensitivity of 0.475.
                            double progress = 1.0 - ((distToOwner - 4.0) / 6.0);
                            turnSensitivity = 0.15 + (progress * 0.65);
                        }

                        // 向量平滑过渡
                        newDir = currentDir.func_178787_e(desiredDir.func_178788_d(currentDir).func_186678_a(turnSensitivity)).func_72432_b();
                    }

                    // 平滑加速机制
                    double targetSpeed = 2.0; // 返回时的目标速度
                    // 每 tick 提升 10% 的速度差
                    double newSpeed = currentSpeed + (targetSpeed - currentSpeed) * 0.1;

                    // Speed closes 10% of the remaining gap each tick, so 1.0 becomes 1.1 and then
                    // 1.19, approaching 2.0 without exactly reaching it.
                    this.func_213317_d(newDir.func_186678_a(newSpeed));
                }
            } else {
                this.func_70106_y();
                return;
            }
        }

        // 应用本 tick 开始时的动量移动坐标
        this.func_70107_b(currentPos.field_72450_a + motion.field_72450_a, currentPos.field_72448_b + motion.field_72448_b, currentPos.field_72449_c + motion.field_72449_c);
        // On the guarded branch, the rotation follows the motion just set, which may already be
        // the newly steered motion rather than the captured one.
        updateRotation();

    }

    /**
     * Places the sword 3 blocks above the shooter's position. It then sets the launch motion to
     * speed units per tick along the line from there through the point 40 blocks out along the
     * shooter's look from their eyes.
     */
    public void shoot(PlayerEntity shooter, float speed) {
        this.ownerUUID = shooter.func_110124_au();
        this.spawnPos = shooter.func_213303_ch().func_72441_c(0, 3.0, 0);
        this.func_70107_b(spawnPos.field_72450_a, spawnPos.field_72448_b, spawnPos.field_72449_c);

        // 视线 40 格汇聚算法
        Vector3d eyePos = shooter.func_174824_e(1.0F);
        Vector3d lookVec = shooter.func_70040_Z();
        Vector3d crosshairTarget = eyePos.func_178787_e(lookVec.func_186678_a(40.0));

        // Because the start point sits above the eyes, aiming from spawnPos rather than along the
        // look vector makes the path cross the crosshair line at 40 blocks.
        Vector3d shootDir = crosshairTarget.func_178788_d(spawnPos).func_72432_b();

        this.func_213317_d(shootDir.func_186678_a(speed));
        updateRotation();
    }

    /**
     * Does nothing unless the motion measure exceeds 0.0001, so a stopped sword keeps its last
     * facing. Yaw comes from the x and z parts and pitch from y against the horizontal length;
     * both are scaled by 180/π into degrees.
     */
    private void updateRotation() {
        Vector3d motion = this.func_213322_ci();
        if (motion.func_189985_c() > 0.0001D) {
            double horizontalMag = MathHelper.func_76133_a(motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c);
            this.field_70177_z = (float) (MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180F / Math.PI));
            this.field_70125_A = (float) (MathHelper.func_181159_b(motion.field_72448_b, horizontalMag) * (180F / Math.PI));
        }
    }
}

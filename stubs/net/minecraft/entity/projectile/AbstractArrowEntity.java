// Stand-in for Minecraft 1.16's net.minecraft.entity.projectile.AbstractArrowEntity: an arrow that flies by its motion, falls, and hurts the first living entity in its way (the game is not to be had).
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AbstractArrowEntity extends ProjectileEntity {
    private double damage = 2.0;
    private boolean critical;
    private byte pierceLevel;
    public int field_70249_b;
    protected boolean field_70254_i;
    private int life;

    public AbstractArrowEntity(EntityType<?> type, World world) { super(type, world); }

    public AbstractArrowEntity(EntityType<?> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    public AbstractArrowEntity(EntityType<?> type, LivingEntity shooter, World world) {
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - 0.1, shooter.func_226281_cx_(), world);
        func_212361_a(shooter);
    }

    public void func_70239_b(double damage) { this.damage = damage; } // setDamage
    public double func_70242_d() { return damage; } // getDamage
    public void func_70243_d(boolean critical) { this.critical = critical; } // setIsCritical
    public void func_213872_b(byte level) { this.pierceLevel = level; } // setPierceLevel
    public byte func_213874_s() { return pierceLevel; } // getPierceLevel

    @Override
    protected void standInTick() {
        super.standInTick();
        if (field_70249_b > 0) --field_70249_b;
        if (field_70254_i) {
            if (++life >= 1200) func_70106_y();
            return;
        }
        Vec3 pos = func_213303_ch();
        Vec3 motion = func_213322_ci();
        if (!field_70170_p.field_72995_K && standInHit(pos, motion)) return;
        Vec3 next = pos.func_178787_e(motion);
        // Only the block containing the end point is tested, and its material must be solid, so a
        // thin or non-solid block passed through within one tick is missed. The game instead
        // ray-traces blocks along the whole move.
        if (field_70170_p.func_180495_p(new net.minecraft.core.BlockPos((int) Math.floor(next.field_72450_a), (int) Math.floor(next.field_72448_b), (int) Math.floor(next.field_72449_c)))
                .func_185904_a().func_76220_a()) {
            field_70254_i = true;
            func_213293_j(0, 0, 0);
            return;
        }
        func_70107_b(next.field_72450_a, next.field_72448_b, next.field_72449_c);
        // Drag is always 0.99 here, unlike the game, which slows arrows in water by 0.6.
        func_213293_j(motion.field_72450_a * 0.99, motion.field_72448_b * 0.99 - (func_189652_ae() ? 0.0 : 0.05), motion.field_72449_c * 0.99);
        // Flight ticks count toward the 1200-tick removal here. In the game, only ticks spent
        // stuck in the ground do.
        if (++life >= 1200) func_70106_y();
    }

    /** The nearest living entity (not the shooter) in this tick's path takes the arrow's damage. */
    private boolean standInHit(Vec3 pos, Vec3 motion) {
        AABB swept = func_174813_aQ().func_216361_a(motion).func_186662_g(0.3);
        Entity shooter = func_234616_v_();
        List<LivingEntity> hit = field_70170_p.func_175647_a(LivingEntity.class, swept, e -> e.func_70089_S() && e != shooter);
        LivingEntity target = null;
        for (LivingEntity e : hit) {
            if (target == null || e.func_70068_e(this) < target.func_70068_e(this)) target = e;
        }
        if (target == null) return false;
        int dmg = (int) Math.ceil(Math.max(0.0, Math.min(motion.func_72433_c() * damage, Integer.MAX_VALUE)));
        if (critical) dmg += field_70146_Z.nextInt(dmg / 2 + 2);
        net.minecraft.world.damagesource.DamageSource source = DamageSource.func_76353_a(this, shooter == null ? this : shooter);
        if (target.func_70097_a(source, dmg)) {
            if (pierceLevel <= 0) func_70106_y();
        } else {
            func_213317_d(motion.func_186678_a(-0.1));
            field_70177_z += 180.0F;
        }
        return true;
    }

}

// Stand-in for Minecraft 1.16's net.minecraft.entity.projectile.ProjectileEntity: a shot thing with an owner (the game is not to be had).
package net.minecraft.entity.projectile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.phys.Vec3;

public class ProjectileEntity extends net.minecraft.world.entity.Entity {
    private UUID ownerId;
    private Entity owner;

    public ProjectileEntity(EntityType<?> type, World world) { super(type, world); }

    /** setShooter */
    public void func_212361_a(Entity shooter) {
        this.owner = shooter;
        this.ownerId = shooter == null ? null : shooter.func_110124_au();
    }

    /** getShooter */
    public net.minecraft.world.entity.Entity func_234616_v_() {
        if (owner == null && ownerId != null && field_70170_p instanceof ServerWorld) {
            owner = ((ServerWorld) field_70170_p).func_217461_a(ownerId);
        }
        return (net.minecraft.world.entity.Entity) owner;
    }

    /** shoot: along (x, y, z) at that speed, spread by inaccuracy; the yaw and pitch follow the motion. */
    public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).func_72432_b();
        double spread = 0.0075 * inaccuracy;
        dir = new Vec3(dir.field_72450_a + field_70146_Z.nextGaussian() * spread, dir.field_72448_b + field_70146_Z.nextGaussian() * spread,
                dir.field_72449_c + field_70146_Z.nextGaussian() * spread).func_186678_a(velocity);
        func_213317_d(dir);
        double h = Math.sqrt(dir.field_72450_a * dir.field_72450_a + dir.field_72449_c * dir.field_72449_c);
        this.field_70177_z = (float) Math.toDegrees(Math.atan2(dir.field_72450_a, dir.field_72449_c));
        this.field_70125_A = (float) Math.toDegrees(Math.atan2(dir.field_72448_b, h));
        this.field_70126_B = field_70177_z;
        this.field_70127_C = field_70125_A;
    }

    /** shoot from the shooter's rotation (pitch, yaw; roll adds to the pitch), plus the shooter's motion */
    public void func_234612_a_(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw), pr = Math.toRadians(pitch + roll);
        func_70186_c(-Math.sin(w) * Math.cos(p), -Math.sin(pr), Math.cos(w) * Math.cos(p), velocity, inaccuracy);
        Vec3 sm = shooter.func_213322_ci();
        func_213317_d(func_213322_ci().func_72441_c(sm.field_72450_a, shooter.func_233570_aj_() ? 0.0 : sm.field_72448_b, sm.field_72449_c));
    }

}

// Stand-in for Minecraft 1.20's net.minecraft.world.entity.projectile.AbstractArrow: the 1.20 names of an arrow (and of a projectile's owner and shot; the game is not to be had).
package net.minecraft.world.entity.projectile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.World;
import net.minecraft.world.entity.Entity;

/**
 * Concrete here, unlike Minecraft, where AbstractArrow is abstract and only subclasses such as
 * Arrow can be made.
 */
public class AbstractArrow extends AbstractArrowEntity {
    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }

    public Pickup f_36705_ = Pickup.DISALLOWED;

    public AbstractArrow(EntityType<?> type, World world) { super(type, world); }
    public AbstractArrow(EntityType<?> type, double x, double y, double z, World world) { super(type, x, y, z, world); }

    public AbstractArrow(EntityType<?> type, net.minecraft.entity.LivingEntity shooter, World world) {
        super(type, shooter, world);
        this.f_36705_ = shooter instanceof net.minecraft.entity.player.PlayerEntity ? Pickup.ALLOWED : Pickup.DISALLOWED;
    }

    public void m_5602_(net.minecraft.entity.Entity owner) { func_212361_a(owner); } // setOwner
    public Entity m_19749_() { return func_234616_v_(); } // getOwner
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) { func_70186_c(x, y, z, velocity, inaccuracy); } // shoot

    /** shootFromRotation */
    public void m_37251_(net.minecraft.entity.Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy) {
        func_234612_a_(shooter, pitch, yaw, roll, velocity, inaccuracy);
    }

    public void m_36781_(double damage) { func_70239_b(damage); } // setBaseDamage
    public double m_36789_() { return func_70242_d(); } // getBaseDamage

}

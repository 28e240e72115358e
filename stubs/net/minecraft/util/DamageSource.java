// Stand-in for Minecraft 1.16's net.minecraft.util.DamageSource: kind of damage, who caused it, and its flags (the game is not to be had).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.world.Explosion;

public class DamageSource {
    // Constants are 1.20 objects, so the 1.20 names and the 1.16 names are the same sources.
    public static final DamageSource field_180137_b = new net.minecraft.world.damagesource.DamageSource("lightningBolt");
    public static final DamageSource field_76379_h = new net.minecraft.world.damagesource.DamageSource("fall").func_76348_h();
    public static final DamageSource field_76380_i = new net.minecraft.world.damagesource.DamageSource("outOfWorld").func_76348_h().func_76359_i();
    public static final DamageSource field_76377_j = new net.minecraft.world.damagesource.DamageSource("generic");
    /**
     * The game's magic source is also marked as magic damage. This stub has no such flag, so here,
     * and for indirect magic, only the armour bypass is set.
     */
    public static final DamageSource field_76376_m = new net.minecraft.world.damagesource.DamageSource("magic").func_76348_h();
    public static final DamageSource field_82727_n = new net.minecraft.world.damagesource.DamageSource("wither").func_76348_h();

    public final String field_76373_n;
    private final Entity directEntity;
    private final Entity causingEntity;
    private boolean bypassesArmor;
    private boolean allowedInCreative;
    private boolean projectile;
    public DamageSource(String damageType) { this(damageType, null, null); }

    /** Stand-in constructor: a source with its direct and its causing entity (the game's EntityDamageSource/IndirectEntityDamageSource). */
    public DamageSource(String damageType, Entity direct, Entity causing) {
        this.field_76373_n = damageType;
        this.directEntity = direct;
        this.causingEntity = causing;
    }

    /** causePlayerDamage */
    public static net.minecraft.world.damagesource.DamageSource func_76365_a(PlayerEntity player) {
        return new net.minecraft.world.damagesource.DamageSource("player", player, player);
    }

    /** causeArrowDamage */
    public static net.minecraft.world.damagesource.DamageSource func_76353_a(AbstractArrowEntity arrow, Entity shooter) {
        return (net.minecraft.world.damagesource.DamageSource) new net.minecraft.world.damagesource.DamageSource("arrow", arrow, shooter).func_76349_b();
    }

    /** causeIndirectMagicDamage */
    public static net.minecraft.world.damagesource.DamageSource func_76354_b(Entity source, Entity indirect) {
        return (net.minecraft.world.damagesource.DamageSource) new net.minecraft.world.damagesource.DamageSource("indirectMagic", source, indirect).func_76348_h();
    }

    /** causeExplosionDamage */
    public static net.minecraft.world.damagesource.DamageSource func_94539_a(Explosion explosion) {
        LivingEntity placer = explosion == null ? null : explosion.func_94613_c();
        // The game also marks explosion sources as explosions and as scaled by difficulty. This
        // stub sets neither flag, so it sets no flags at all.
        return new net.minecraft.world.damagesource.DamageSource(placer != null ? "explosion.player" : "explosion", placer, placer);
    }

    /** The same source as a 1.20 object (a source made under the 1.16 name only is copied). */
    public static net.minecraft.world.damagesource.DamageSource of(DamageSource s) {
        if (s == null || s instanceof net.minecraft.world.damagesource.DamageSource) return (net.minecraft.world.damagesource.DamageSource) s;
        net.minecraft.world.damagesource.DamageSource c20 = new net.minecraft.world.damagesource.DamageSource(s.field_76373_n, s.directEntity, s.causingEntity);
        DamageSource c = c20;
        c.bypassesArmor = s.bypassesArmor;
        c.allowedInCreative = s.allowedInCreative;
        c.projectile = s.projectile;
        return c20;
    }

    public net.minecraft.world.entity.Entity func_76364_f() { return (net.minecraft.world.entity.Entity) directEntity; } // getImmediateSource
    public net.minecraft.world.entity.Entity func_76346_g() { return (net.minecraft.world.entity.Entity) causingEntity; } // getTrueSource

    /** getDamageLocation: where the direct entity is, null without one. */
    public net.minecraft.world.phys.Vec3 func_188404_v() {
        return directEntity == null ? null : directEntity.func_213303_ch();
    }

    public boolean func_76363_c() { return bypassesArmor; }
    public boolean func_76357_e() { return allowedInCreative; }
    public boolean func_76352_a() { return projectile; }

    /** setDamageBypassesArmor */
    protected DamageSource func_76348_h() {
        bypassesArmor = true;
        return this;
    }

    /** setDamageAllowedInCreativeMode */
    protected DamageSource func_76359_i() {
        allowedInCreative = true;
        return this;
    }

    /** setProjectile */
    public DamageSource func_76349_b() {
        projectile = true;
        return this;
    }

    @Override public String toString() { return "DamageSource(" + field_76373_n + ")"; }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.damagesource.DamageSources: a level's factory of damage sources (the game is not to be had).
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class DamageSources {
    // The registry is not needed: sources are made by kind name, as in 1.16.
    public DamageSources(RegistryAccess registries) {
    }

    public DamageSource m_269341_() { return (DamageSource) net.minecraft.util.DamageSource.field_76380_i; } // fellOutOfWorld
    public DamageSource m_269425_() { return (DamageSource) net.minecraft.util.DamageSource.field_76376_m; } // magic

    /** indirectMagic(source, cause) */
    public DamageSource m_269104_(Entity source, Entity cause) {
        return net.minecraft.util.DamageSource.func_76354_b(source, cause);
    }

    public DamageSource m_269075_(PlayerEntity player) { return net.minecraft.util.DamageSource.func_76365_a(player); } // playerAttack
}

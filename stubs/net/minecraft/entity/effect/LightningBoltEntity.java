// Stand-in for Minecraft 1.16's net.minecraft.entity.effect.LightningBoltEntity: a bolt that hurts the living entities near it once, then goes (the game is not to be had).
package net.minecraft.entity.effect;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

public class LightningBoltEntity extends net.minecraft.world.entity.Entity {
    private boolean effectOnly;
    private int life = 2;

    public LightningBoltEntity(EntityType<?> type, World world) { super(type, world); }
    public void func_233623_a_(boolean effectOnly) { this.effectOnly = effectOnly; } // setEffectOnly: a bolt that only shows, hurting no one

    @Override
    protected void standInTick() {
        boolean first = field_70173_aa == 0 && f_19797_ == 0;
        super.standInTick();
        if (field_70170_p.field_72995_K) return;
        if (first && !effectOnly) {
            for (LivingEntity e : field_70170_p.func_175647_a(LivingEntity.class, func_174813_aQ().func_186662_g(3.0), LivingEntity::func_70089_S)) {
                e.func_70097_a(DamageSource.field_180137_b, 5.0F);
            }
        }
        if (--life < 0) func_70106_y();
    }
}

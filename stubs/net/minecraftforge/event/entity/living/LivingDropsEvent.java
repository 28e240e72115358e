// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingDropsEvent: the item entities a dead entity drops; listeners may add or remove, cancel keeps them all out of the world (Forge is not to be had).
package net.minecraftforge.event.entity.living;

import java.util.Collection;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.DamageSource;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class LivingDropsEvent extends LivingEvent {
    private final net.minecraft.world.damagesource.DamageSource source;
    // The 1.16 element type: the project adds ItemEntities it makes under the 1.16 name.
    private final Collection<ItemEntity> drops;
    private final int lootingLevel;

    public LivingDropsEvent(LivingEntity entity, DamageSource source, Collection<ItemEntity> drops, int lootingLevel, boolean recentlyHit) {
        super(entity);
        this.source = (net.minecraft.world.damagesource.DamageSource) source;
        this.drops = drops;
        this.lootingLevel = lootingLevel;
    }

    public net.minecraft.world.damagesource.DamageSource getSource() {
        return source;
    }

    // Generic so that 1.16 callers get Collection<entity.item.ItemEntity> and 1.20 callers the 1.20 class.
    // An element the mod made under the 1.20 name only is copied into the 1.16 class on add, so both read it.
    @SuppressWarnings("unchecked")
    public <T extends net.minecraft.world.entity.item.ItemEntity> Collection<T> getDrops() {
        return (Collection<T>) new java.util.AbstractCollection<net.minecraft.world.entity.item.ItemEntity>() {
            @Override public java.util.Iterator<net.minecraft.world.entity.item.ItemEntity> iterator() { return (java.util.Iterator<net.minecraft.world.entity.item.ItemEntity>) (java.util.Iterator<?>) drops.iterator(); }
            @Override public int size() { return drops.size(); }
            @Override public boolean add(net.minecraft.world.entity.item.ItemEntity e) { return drops.add(to16(e)); }
        };
    }

    private static ItemEntity to16(net.minecraft.world.entity.item.ItemEntity e) {
        if (e instanceof ItemEntity) return (ItemEntity) e;
        ItemEntity copy = new ItemEntity(e.field_70170_p, e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_(), e.func_92059_d());
        copy.func_213317_d(e.func_213322_ci());
        return copy;
    }

    public int getLootingLevel() {
        return lootingLevel;
    }
}

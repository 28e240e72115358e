// Stand-in for Minecraft 1.20's net.minecraft.world.entity.LivingEntity: the 1.20 names of a living entity, the bridges of its hooks, and the shield check a mixin targets (the game is not to be had).
package net.minecraft.world.entity;

import java.util.Collection;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Hand;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.World;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends net.minecraft.entity.LivingEntity {
    public boolean field_82175_bq;
    public Hand field_184622_au;

    protected LivingEntity(EntityType<?> type, World world) { super(type, world); }

    // hook bridges

    public void m_6667_(DamageSource cause) { super.func_70645_a(cause); } // die
    @Override public void func_70645_a(net.minecraft.util.DamageSource cause) { m_6667_(net.minecraft.util.DamageSource.of(cause)); }
    public boolean m_6117_() { return super.func_184587_cr(); } // isUsingItem
    @Override public boolean func_184587_cr() { return m_6117_(); }
    public ItemStack m_21211_() { return super.func_184607_cu(); } // getUseItem
    @Override public ItemStack func_184607_cu() { return m_21211_(); }
    public int m_21212_() { return super.func_184605_cv(); } // getUseItemRemainingTicks
    @Override public int func_184605_cv() { return m_21212_(); }

    /**
     * Whether a raised shield stops this damage: not a shield-bypassing kind, not a piercing arrow, and coming from in
     * front (the source's position against the look, flat). A mixin injects here, so name and descriptor stay.
     */
    public boolean isDamageSourceBlocked(DamageSource source) {
        net.minecraft.entity.Entity direct = source.func_76364_f();
        boolean piercing = direct instanceof AbstractArrowEntity && ((AbstractArrowEntity) direct).func_213874_s() > 0;
        if (source.m_269533_(DamageTypeTags.f_276146_) || !func_184585_cz() || piercing) return false;
        Vec3 from = source.m_7270_();
        if (from == null) return false;
        Vec3 look = func_70676_i(1.0F);
        double dx = from.field_72450_a - func_226277_ct_(), dz = from.field_72449_c - func_226281_cx_();
        return dx * look.field_72450_a + dz * look.field_72449_c > 0.0;
    }

    // 1.20 names

    public float m_21223_() { return func_110143_aJ(); }
    public void m_21153_(float health) { func_70606_j(health); }
    public float m_21233_() { return func_110138_aP(); }
    public void m_5634_(float amount) { func_70691_i(amount); }
    public float m_6103_() { return func_110139_bj(); }
    public void m_7911_(float amount) { func_110149_m(amount); }
    public AttributeInstance m_21051_(net.minecraft.entity.ai.attributes.Attribute attribute) { return func_110148_a(attribute); }
    public boolean m_7292_(EffectInstance effect) { return func_195064_c(effect); } // addEffect
    public MobEffectInstance m_21124_(Effect effect) { return func_70660_b(effect); }
    public boolean m_21023_(Effect effect) { return func_70644_a(effect); }
    public boolean m_21195_(Effect effect) { return func_195063_d(effect); }
    public Collection<MobEffectInstance> m_21220_() { return func_70651_bq(); }
    public ItemStack m_21205_() { return func_184614_ca(); }
    public ItemStack m_21206_() { return func_184592_cb(); }
    public void m_21008_(InteractionHand hand, net.minecraft.item.ItemStack stack) { func_184611_a(Hand.values()[hand.ordinal()], stack); }
    public ItemStack m_6844_(EquipmentSlot slot) { return func_184582_a(EquipmentSlotType.of(slot)); }
    public Iterable<ItemStack> m_6168_() { return func_184193_aE(); } // getArmorSlots
    public boolean m_6162_() { return func_70631_g_(); } // isBaby
    public RandomSource m_217043_() { return f_19796_; } // getRandom
    public boolean m_21254_() { return func_184585_cz(); } // isBlocking
    public void m_6703_(net.minecraft.entity.LivingEntity target) { func_70604_c(target); }

    /** swing(hand, updateSelf) */
    public void func_226292_a_(Hand hand, boolean updateSelf) {
        this.field_82175_bq = true;
        this.field_184622_au = hand;
    }

    public void m_21011_(Hand hand, boolean updateSelf) { func_226292_a_(hand, updateSelf); } // swing(hand)

    /** sendBreakAnimation (nothing to show without a client) */
    public void func_213334_d(Hand hand) {
    }

    /** broadcastBreakEvent: an equipped item broke (nothing to show without a client). */
    public void m_21166_(EquipmentSlot slot) {
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.LivingEntity: health through attributes, effects, equipment, item use, and the hurt and death pipeline with Forge's events (the game is not to be had).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.AxeItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.living.ShieldBlockEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends net.minecraft.world.entity.Entity {
    // Twin fields of both name sets (kept equal by syncDual).
    public float field_70761_aq;
    public float f_20883_;
    public float field_70760_ar;
    public float f_20884_;
    public float field_70759_as;
    public float f_20885_;
    public float field_70758_at;
    public float f_20886_;
    private float sBody, sBodyO, sHead, sHeadO;

    public int field_70737_aN;
    public int field_70725_aQ;
    public int field_70172_ad;
    public float field_110153_bc;
    public int field_184617_aD;
    protected boolean field_70729_aU;
    protected PlayerEntity field_70717_bb;
    protected int field_70718_bc;

    private final AttributeMap attributes;
    private float health;
    private float absorption;
    private final Map<Effect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] equipment = new ItemStack[6];
    private final ItemStack[] lastEquipment = new ItemStack[6];
    private LivingEntity revengeTarget;
    private Hand activeHand;
    private ItemStack activeItemStack = ItemStack.field_190927_a;
    private int activeItemStackUseCount;
    private List<ItemEntity> capturedDrops;

    protected LivingEntity(EntityType<?> type, World world) {
        super(type, world);
        AttributeModifierMap defaults = type == null ? null : GlobalEntityTypeAttributes.func_233835_a_(type);
        this.attributes = new AttributeMap(defaults != null ? defaults : standInDefaultAttributes(), inst -> onAttributeChanged());
        Arrays.fill(equipment, ItemStack.field_190927_a);
        Arrays.fill(lastEquipment, ItemStack.field_190927_a);
        this.health = func_110138_aP();
    }

    /** The attributes of a kind that registered none (the game would refuse such an entity). */
    protected AttributeModifierMap standInDefaultAttributes() {
        return func_233639_cI_().func_233813_a_();
    }

    /** registerAttributes */
    public static AttributeSupplier.Builder func_233639_cI_() {
        return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
                .func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_);
    }

    @Override
    protected void syncDual() {
        super.syncDual();
        if (field_70761_aq != sBody) sBody = f_20883_ = field_70761_aq;
        else if (f_20883_ != sBody) sBody = field_70761_aq = f_20883_;
        if (field_70760_ar != sBodyO) sBodyO = f_20884_ = field_70760_ar;
        else if (f_20884_ != sBodyO) sBodyO = field_70760_ar = f_20884_;
        if (field_70759_as != sHead) sHead = f_20885_ = field_70759_as;
        else if (f_20885_ != sHead) sHead = field_70759_as = f_20885_;
        if (field_70758_at != sHeadO) sHeadO = f_20886_ = field_70758_at;
        else if (f_20886_ != sHeadO) sHeadO = field_70758_at = f_20886_;
    }

    private net.minecraft.world.entity.LivingEntity self() { return (net.minecraft.world.entity.LivingEntity) this; }

    // health and attributes

    public float func_110143_aJ() { return health; } // getHealth

    /** setHealth (kept within 0 and the max) */
    public void func_70606_j(float value) {
        this.health = Math.max(0.0F, Math.min(value, func_110138_aP()));
    }

    public float func_110138_aP() { return (float) func_233637_b_(Attributes.field_233818_a_); } // getMaxHealth
    /**
     * Forge's heal first posts LivingHealEvent, which may change the amount or cancel the heal.
     * This stub heals by the given amount.
     */
    public void func_70691_i(float amount) { if (health > 0.0F && amount > 0.0F) func_70606_j(health + amount); } // heal
    public float func_110139_bj() { return absorption; } // getAbsorptionAmount
    public void func_110149_m(float amount) { this.absorption = Math.max(0.0F, amount); } // setAbsorptionAmount
    private void onAttributeChanged() { if (attributes != null && health > func_110138_aP()) health = func_110138_aP(); }
    public AttributeInstance func_110148_a(Attribute attribute) { return attributes.func_233779_a_(attribute); } // getAttribute
    public double func_233637_b_(Attribute attribute) { return attributes.func_233795_c_(attribute); } // getAttributeValue
    public AttributeMap func_233645_dx_() { return attributes; } // getAttributeManager

    /** getTotalArmorValue */
    public int func_70658_aO() {
        return attributes.func_233790_b_(Attributes.field_233826_i_) ? (int) Math.floor(func_233637_b_(Attributes.field_233826_i_)) : 0;
    }

    /** getCreatureAttribute */
    public CreatureAttribute func_70668_bt() {
        return func_200600_R() == null ? CreatureAttribute.field_223222_a_ : func_200600_R().standInCreatureAttribute();
    }

    public boolean func_70631_g_() { return false; } // isChild
    public Random func_70681_au() { return field_70146_Z; } // getRNG
    @Override public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }
    @Override public boolean func_70067_L() { return !field_70128_L; }
    /**
     * The game's canBePushed also gives false for spectators and for entities on a ladder. This
     * stub checks only isAlive.
     */
    @Override public boolean func_70104_M() { return func_70089_S(); }

    // effects

    private static MobEffectInstance to20(EffectInstance e) {
        return e instanceof MobEffectInstance ? (MobEffectInstance) e
                : new MobEffectInstance((MobEffect) e.func_188419_a(), e.func_76459_b(), e.func_76458_c(), e.func_82720_e(), e.func_188418_e(), e.func_205348_f());
    }

    /** isPotionApplicable: Forge's PotionApplicableEvent decides (ALLOW/DENY); by default every effect applies. */
    public boolean func_70687_e(EffectInstance effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        // With a DEFAULT result the game still refuses regeneration and poison to undead entities.
        // This stub lets every effect apply.
        if (event.getResult() != Event.Result.DEFAULT) return event.getResult() == Event.Result.ALLOW;
        return true;
    }

    /** addPotionEffect: a new effect is added, a present one combined with it. */
    public boolean func_195064_c(EffectInstance effect) {
        if (!func_70687_e(effect)) return false;
        MobEffectInstance inst = to20(effect);
        Effect kind = inst.func_188419_a();
        MobEffectInstance present = effects.get(kind);
        if (present == null) {
            effects.put(kind, inst);
            kind.func_111185_a(this, attributes, inst.func_76458_c());
            return true;
        }
        if (present.func_199308_a(inst)) {
            kind.func_111187_a(this, attributes, present.func_76458_c());
            kind.func_111185_a(this, attributes, present.func_76458_c());
            return true;
        }
        return false;
    }

    public MobEffectInstance func_70660_b(Effect effect) { return effects.get(effect); } // getActivePotionEffect
    public boolean func_70644_a(Effect effect) { return effects.containsKey(effect); } // isPotionActive
    public Collection<MobEffectInstance> func_70651_bq() { return effects.values(); } // getActivePotionEffects

    /** removePotionEffect */
    public boolean func_195063_d(Effect effect) {
        // Forge's removePotionEffect first posts PotionRemoveEvent and keeps the effect when that
        // event is cancelled. This stub removes it at once.
        MobEffectInstance inst = effects.remove(effect);
        if (inst == null) return false;
        effect.func_111187_a(this, attributes, inst.func_76458_c());
        return true;
    }

    private void tickEffects() {
        for (Effect e : new ArrayList<>(effects.keySet())) {
            MobEffectInstance inst = effects.get(e);
            // In the game an expiring effect posts PotionExpiryEvent. Here it is simply removed
            // through removePotionEffect.
            if (inst != null && !inst.func_76455_a(this, () -> {})) func_195063_d(e);
        }
    }

    // equipment

    private static net.minecraft.world.item.ItemStack to20(ItemStack s) {
        if (s == null) s = ItemStack.field_190927_a;
        return s instanceof net.minecraft.world.item.ItemStack ? (net.minecraft.world.item.ItemStack) s : s.func_77946_l();
    }

    /** Reads a slot's stack (players read their inventory instead). */
    protected ItemStack standInSlot(EquipmentSlotType slot) {
        return equipment[slot.ordinal()];
    }

    /** Writes a slot's stack (players write their inventory instead). */
    protected void standInSetSlot(EquipmentSlotType slot, ItemStack stack) {
        equipment[slot.ordinal()] = stack;
    }

    public net.minecraft.world.item.ItemStack func_184582_a(EquipmentSlotType slot) { return to20(standInSlot(slot)); } // getItemStackFromSlot

    /** setItemStackToSlot: posts LivingEquipmentChangeEvent when the slot's stack changes. */
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        standInSetSlot(slot, to20(stack));
        // The game finds equipment changes during the tick, so LivingEquipmentChangeEvent comes on
        // the next tick. This stub also posts it at once on the server side.
        if (field_70170_p != null && !field_70170_p.field_72995_K) checkEquipmentChanges();
    }

    /** Posts LivingEquipmentChangeEvent for every slot whose stack differs from the last one seen. */
    private void checkEquipmentChanges() {
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack last = lastEquipment[slot.ordinal()];
            ItemStack now = func_184582_a(slot);
            if (!sameStack(now, last)) {
                lastEquipment[slot.ordinal()] = now.func_77946_l();
                if (!last.func_190926_b()) {
                    last.getAttributeModifiers(slot).forEach((attribute, modifier) -> {
                        AttributeInstance inst = attributes.func_233779_a_(attribute);
                        if (inst != null) inst.func_111124_b(modifier);
                    });
                }
                if (!now.func_190926_b()) {
                    now.getAttributeModifiers(slot).forEach((attribute, modifier) -> {
                        AttributeInstance inst = attributes.func_233779_a_(attribute);
                        if (inst != null && !inst.func_180374_a(modifier)) inst.func_233767_b_(modifier);
                    });
                }
                MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, last, now));
            }
        }
    }

    private static boolean sameStack(ItemStack a, ItemStack b) {
        if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
        return a.func_77973_b() == b.func_77973_b() && a.func_190916_E() == b.func_190916_E() && java.util.Objects.equals(a.func_77978_p(), b.func_77978_p());
    }

    public net.minecraft.world.item.ItemStack func_184614_ca() { return func_184582_a(EquipmentSlotType.MAINHAND); } // getHeldItemMainhand
    public net.minecraft.world.item.ItemStack func_184592_cb() { return func_184582_a(EquipmentSlotType.OFFHAND); } // getHeldItemOffhand

    /** getHeldItem */
    public net.minecraft.world.item.ItemStack func_184586_b(Hand hand) {
        return func_184582_a(hand == Hand.OFF_HAND ? EquipmentSlotType.OFFHAND : EquipmentSlotType.MAINHAND);
    }

    /** setHeldItem */
    public void func_184611_a(Hand hand, ItemStack stack) {
        func_184201_a(hand == Hand.OFF_HAND ? EquipmentSlotType.OFFHAND : EquipmentSlotType.MAINHAND, stack);
    }

    /** getArmorInventoryList: feet, legs, chest, head */
    public Iterable<net.minecraft.world.item.ItemStack> func_184193_aE() {
        List<net.minecraft.world.item.ItemStack> list = new ArrayList<>();
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            if (slot.func_188453_a() == EquipmentSlotType.Group.ARMOR) list.add(func_184582_a(slot));
        }
        return list;
    }

    // using an item

    public boolean func_184587_cr() { return usingItem(); } // isHandActive (hook)
    private boolean usingItem() { return !activeItemStack.func_190926_b(); }
    public net.minecraft.world.item.ItemStack func_184607_cu() { return to20(activeItemStack); } // getActiveItemStack (hook)
    public int func_184605_cv() { return activeItemStackUseCount; } // getItemInUseCount (hook)
    public Hand func_184600_cs() { return activeHand == null ? Hand.MAIN_HAND : activeHand; } // getActiveHand

    /** setActiveHand: starts using the held item for its use duration. */
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || usingItem()) return;
        this.activeHand = hand;
        this.activeItemStack = stack;
        // Forge's setActiveHand posts LivingEntityUseItemEvent.Start, which may cancel the use or
        // change its duration. This stub posts none.
        this.activeItemStackUseCount = standInUseDuration(stack);
    }

    /** How long an item is used: food 32 ticks, shields and bows until let go. */
    private static int standInUseDuration(ItemStack stack) {
        net.minecraft.item.Item item = stack.func_77973_b();
        // The game gives fast foods 16 ticks, potions 32 and tridents 72000. Here every food takes
        // 32, and any other unlisted item gets 0, so its use finishes on the next tick.
        if (item.func_219971_r()) return 32;
        if (item instanceof net.minecraft.world.item.ShieldItem || item instanceof net.minecraft.world.item.BowItem) return 72000;
        return 0;
    }

    /** stopActiveHand: lets go of the used item (its release hook gets the ticks left: a bow shoots), then resetActiveHand. */
    public void func_184597_cx() {
        // Forge posts LivingEntityUseItemEvent.Stop first and skips the release when it is
        // cancelled. This stub always releases.
        if (usingItem()) activeItemStack.func_77974_b(field_70170_p, this, activeItemStackUseCount);
        func_184602_cy();
    }

    /** resetActiveHand */
    public void func_184602_cy() {
        this.activeItemStack = ItemStack.field_190927_a;
        this.activeItemStackUseCount = 0;
    }

    /** isActiveItemStackBlocking: a shield raised for at least 5 ticks. */
    public boolean func_184585_cz() {
        if (!usingItem() || !(activeItemStack.func_77973_b() instanceof net.minecraft.world.item.ShieldItem)) return false;
        return standInUseDuration(activeItemStack) - activeItemStackUseCount >= 5;
    }

    private void tickActiveItem() {
        if (!usingItem()) return;
        ItemStack held = func_184586_b(func_184600_cs());
        if (held.func_77973_b() != activeItemStack.func_77973_b()) {
            func_184602_cy();
            return;
        }
        activeItemStack = held;
        // The game also posts LivingEntityUseItemEvent.Tick each tick, which may change the ticks
        // left. This stub only counts down.
        if (--activeItemStackUseCount <= 0 && !field_70170_p.field_72995_K) func_71036_o();
    }

    /** onItemUseFinish: the item's finish, then Forge's LivingEntityUseItemEvent.Finish may replace the result. */
    protected void func_71036_o() {
        Hand hand = func_184600_cs();
        ItemStack used = activeItemStack.func_77946_l();
        ItemStack result = activeItemStack.func_77950_b(field_70170_p, this);
        LivingEntityUseItemEvent.Finish event = new LivingEntityUseItemEvent.Finish(this, used, activeItemStackUseCount, result);
        MinecraftForge.EVENT_BUS.post(event);
        result = event.getResultStack();
        func_184602_cy();
        if (result != func_184586_b(hand)) func_184611_a(hand, result);
    }

    // hurt and death

    /** The game's hurt pipeline: LivingAttackEvent, shield (ShieldBlockEvent), invulnerability ticks, then damageEntity. */
    @Override
    protected boolean hurtChain(DamageSource source, float amount) {
        if (field_70170_p.field_72995_K) return false;
        net.minecraft.world.damagesource.DamageSource src = DamageSource.of(source);
        if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, src, amount))) return false;
        // Unlike the game, this stub checks neither isInvulnerableTo nor Fire Resistance, which in
        // the game refuses fire damage.
        if (!func_70089_S()) return false;
        boolean blocked = false;
        if (amount > 0.0F && self().isDamageSourceBlocked(src)) {
            ShieldBlockEvent event = new ShieldBlockEvent(this, src, amount);
            if (!MinecraftForge.EVENT_BUS.post(event)) {
                amount -= event.getBlockedDamage();
                blocked = true;
                Entity direct = src.func_76364_f();
                if (!src.func_76352_a() && direct instanceof LivingEntity) blockedAttackFrom((LivingEntity) direct);
            }
        }
        boolean full = true;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(src, amount - field_110153_bc);
            field_110153_bc = amount;
            full = false;
        } else {
            field_110153_bc = amount;
            field_70172_ad = 20;
            func_70665_d(src, amount);
            field_70737_aN = 10;
        }
        Entity attacker = src.func_76346_g();
        if (attacker instanceof LivingEntity) func_70604_c((LivingEntity) attacker);
        if (attacker instanceof PlayerEntity) {
            field_70718_bc = 100;
            field_70717_bb = (PlayerEntity) attacker;
        }
        if (full && attacker != null && !blocked) {
            double dx = attacker.func_226277_ct_() - func_226277_ct_();
            double dz = attacker.func_226281_cx_() - func_226281_cx_();
            // When attacker and target share a column, the game picks a small random direction.
            // This stub gives no knockback.
            if (dx * dx + dz * dz > 1.0E-8) func_233627_a_(0.4F, dx, dz);
        }
        // The game first lets a held Totem of Undying save the entity. This stub has no totem
        // check.
        if (health <= 0.0F) func_70645_a(src);
        return !blocked || amount > 0.0F;
    }

    /** A shield blocked an attack in melee: an axe disables a player's shield (Player.disableShield). */
    private void blockedAttackFrom(LivingEntity attacker) {
        // In the game a blocking entity also knocks the melee attacker back with strength 0.5.
        // Here only the player's shield disabling is kept.
        if (this instanceof net.minecraft.world.entity.player.Player && attacker.func_184614_ca().func_77973_b() instanceof AxeItem) {
            ((net.minecraft.world.entity.player.Player) this).disableShield(true);
        }
    }

    /** damageEntity: LivingHurtEvent, armour, resistance and enchantment protection, absorption, LivingDamageEvent, health. */
    protected void func_70665_d(DamageSource source, float amount) {
        net.minecraft.world.damagesource.DamageSource src = DamageSource.of(source);
        LivingHurtEvent hurt = new LivingHurtEvent(this, src, amount);
        if (MinecraftForge.EVENT_BUS.post(hurt)) return;
        amount = hurt.getAmount();
        if (amount <= 0.0F) return;
        // The game also damages the worn armour here. This stub leaves it untouched.
        if (!src.func_76363_c()) {
            // Armour: what armour and toughness absorb of this hit.
            float armor = func_70658_aO();
            float toughness = attributes.func_233790_b_(Attributes.field_233827_j_) ? (float) func_233637_b_(Attributes.field_233827_j_) : 0.0F;
            float absorbed = Math.max(armor * 0.2F, Math.min(20.0F, armor - amount / (2.0F + toughness / 4.0F)));
            amount *= 1.0F - absorbed / 25.0F;
        }
        // In the game, damage marked absolute skips resistance and enchantment protection. This
        // stub applies both to every source.
        MobEffectInstance resistance = func_70660_b(Effects.field_76429_m);
        if (resistance != null && src != DamageSource.field_76380_i) {
            amount = Math.max(amount * (25 - (resistance.func_76458_c() + 1) * 5) / 25.0F, 0.0F);
        }
        if (amount > 0.0F) {
            int protection = EnchantmentHelper.getDamageProtection(func_184193_aE(), src);
            if (protection > 0) amount *= 1.0F - Math.min(20, protection) / 25.0F;
        }
        float afterAbsorption = Math.max(amount - absorption, 0.0F);
        func_110149_m(absorption - (amount - afterAbsorption));
        LivingDamageEvent damage = new LivingDamageEvent(this, src, afterAbsorption);
        if (MinecraftForge.EVENT_BUS.post(damage)) return;
        float dealt = damage.getAmount();
        if (dealt != 0.0F) func_70606_j(health - dealt);
    }

    /** applyKnockback */
    public void func_233627_a_(float strength, double ratioX, double ratioZ) {
        // Forge's applyKnockback posts LivingKnockBackEvent, which may cancel the knockback or
        // change its strength. This stub posts none.
        if (attributes.func_233790_b_(Attributes.field_233820_c_)) strength *= 1.0 - func_233637_b_(Attributes.field_233820_c_);
        if (strength <= 0.0F) return;
        field_70160_al = true;
        Vec3 m = func_213322_ci();
        Vec3 push = new Vec3(ratioX, 0, ratioZ).func_72432_b().func_186678_a(strength);
        func_213293_j(m.field_72450_a / 2.0 - push.field_72450_a,
                func_233570_aj_() ? Math.min(0.4, m.field_72448_b / 2.0 + strength) : m.field_72448_b,
                m.field_72449_c / 2.0 - push.field_72449_c);
    }

    public void func_70604_c(LivingEntity target) { this.revengeTarget = target; } // setRevengeTarget
    public void func_70645_a(DamageSource cause) { deathChain(cause); } // onDeath (hook)

    /** The game's death: LivingDeathEvent (cancel keeps it alive), then its drops through LivingDropsEvent. */
    protected void deathChain(DamageSource cause) {
        net.minecraft.world.damagesource.DamageSource src = DamageSource.of(cause);
        if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, src))) return;
        if (field_70128_L || field_70729_aU) return;
        field_70729_aU = true;
        if (!field_70170_p.field_72995_K) {
            capturedDrops = new ArrayList<>();
            Entity killer = src.func_76346_g();
            // Forge gets the looting level through LootingLevelEvent, and the game also drops
            // loot-table items. Here looting comes from the killer's main hand only, and only
            // dropSpecialItems adds drops.
            int looting = killer instanceof LivingEntity ? EnchantmentHelper.getItemEnchantmentLevel(Enchantments.field_185304_p, ((LivingEntity) killer).func_184614_ca()) : 0;
            dropSpecialItems(src, looting);
            List<ItemEntity> drops = capturedDrops;
            capturedDrops = null;
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, src, drops, looting, field_70718_bc > 0))) {
                for (ItemEntity drop : drops) field_70170_p.func_217376_c(drop);
            }
        }
    }

    /** What the entity drops on death besides loot (mobs their equipment, players their inventory). */
    protected void dropSpecialItems(DamageSource source, int looting) {
    }

    /** entityDropItem(item): one of that item at the feet */
    public ItemEntity func_199703_a(net.minecraft.item.Item item) {
        return func_199701_a_(new net.minecraft.world.item.ItemStack(item));
    }

    /** entityDropItem: an item entity at the feet (collected while the death drops are gathered). */
    public ItemEntity func_199701_a_(ItemStack stack) {
        if (stack.func_190926_b() || field_70170_p.field_72995_K) return null;
        net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack);
        item.func_174869_p();
        if (capturedDrops != null) capturedDrops.add(item);
        else field_70170_p.func_217376_c(item);
        return item;
    }

    /** getExperiencePoints: what the entity drops as XP when a player killed it. */
    protected int func_70693_a(PlayerEntity attackingPlayer) {
        return 0;
    }

    /** onDeathUpdate: after 20 ticks dead the entity drops its XP and goes away. */
    protected void func_70609_aI() {
        ++field_70725_aQ;
        if (field_70725_aQ == 20) {
            if (!field_70170_p.field_72995_K && field_70718_bc > 0) {
                // Forge lets LivingExperienceDropEvent change this amount. This stub drops it
                // unchanged.
                standInDropExperience(func_70693_a(field_70717_bb));
            }
            func_70106_y();
        }
    }

    /** Drops that much XP as orbs at the entity. */
    protected void standInDropExperience(int xp) {
        while (xp > 0) {
            int split = ExperienceOrbEntity.func_70527_a(xp);
            xp -= split;
            field_70170_p.func_217376_c(new net.minecraft.world.entity.ExperienceOrb(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), split));
        }
    }

    // food

    /** onFoodEaten: one of the stack is eaten (players also fill their food stats). */
    public net.minecraft.world.item.ItemStack func_213357_a(World world, ItemStack food) {
        if (food.func_77973_b().func_219971_r()) {
            // The game also applies the food's effects and plays the eating sound. This stub only
            // shrinks the stack.
            if (!(this instanceof PlayerEntity && ((PlayerEntity) this).func_184812_l_())) food.func_190918_g(1);
        }
        return to20(food);
    }

    // tick

    /** The living entity's tick: LivingUpdateEvent (cancel skips it), timers, effects, equipment events, item use, death, movement. */
    @Override
    protected void standInTick() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.standInTick();
        field_70760_ar = f_20884_ = sBodyO = field_70761_aq;
        field_70758_at = f_20886_ = sHeadO = field_70759_as;
        if (field_70172_ad > 0) --field_70172_ad;
        if (field_70737_aN > 0) --field_70737_aN;
        if (field_70718_bc > 0 && --field_70718_bc == 0) field_70717_bb = null;
        ++field_184617_aD;
        if (!field_70170_p.field_72995_K) tickEffects();
        if (health <= 0.0F) func_70609_aI();
        if (!field_70170_p.field_72995_K) checkEquipmentChanges();
        tickActiveItem();
        func_70636_d();
        syncDual();
    }

    /** onLivingFall: LivingFallEvent (cancel or change), then fall damage beyond 3 blocks. */
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        // The game also subtracts Jump Boost's amplifier plus one from the distance. This stub
        // ignores it.
        int damage = (int) Math.ceil((event.getDistance() - 3.0F) * event.getDamageMultiplier());
        if (damage <= 0) return false;
        func_70097_a(DamageSource.field_76379_h, damage);
        return true;
    }

    /**
     * livingTick: the plain movement, by the motion with ground friction (no gravity: the world is mostly air). Moving
     * down adds to the fall distance; being on the ground (set by whoever places the entity) lands the fall.
     */
    public void func_70636_d() {
        syncDual();
        double dy = func_213322_ci().field_72448_b;
        moveByMotion();
        if (func_233570_aj_()) {
            if (field_70143_R > 0.0F && !field_70170_p.field_72995_K) func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        } else if (dy < 0.0) {
            field_70143_R -= (float) dy;
        }
        Vec3 m = func_213322_ci();
        // The game keeps 0.546 for ordinary ground only, uses 0.91 in air, and adds gravity. This
        // stub slows every move the same way.
        double x = m.field_72450_a * 0.546, y = m.field_72448_b * 0.98, z = m.field_72449_c * 0.546;
        func_213293_j(Math.abs(x) < 0.003 ? 0 : x, Math.abs(y) < 0.003 ? 0 : y, Math.abs(z) < 0.003 ? 0 : z);
    }

    // save and load

}

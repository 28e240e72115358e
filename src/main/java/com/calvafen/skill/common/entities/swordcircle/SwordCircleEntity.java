/*
 * Draws a ring of circling swords around its owning player, hurts nearby living things in its last
 * ticks, and gives the owner a timed effect while they stand inside it. Settings such as sword
 * count, radius, damage, display item, lifetime and following are held in synced entity data, so
 * the renderer reads the same values the server set. Only the plain field lifeTicks counts down,
 * and only on the server; the synced lifetime stays fixed so the client can time the strike
 * animation from the entity's age. The owner is kept both as a UUID, which is saved and survives a
 * reload, and as a synced network id that the tick uses to look them up on either side.
 */
package com.calvafen.skill.common.entities.swordcircle;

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
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class SwordCircleEntity extends Entity {
    // 绑定自定义物品，默认铁剑
    private static final DataParameter<ItemStack> DATA_ITEM = EntityDataManager.func_187226_a(SwordCircleEntity.class, DataSerializers.field_187196_f);
    /**
     * Network id of the owner, which the tick uses for following on both sides; its default is -1
     * until an owner is set or found.
     */
    private static final DataParameter<Integer> DATA_OWNER_ID = EntityDataManager.func_187226_a(SwordCircleEntity.class, DataSerializers.field_187192_b);
    /**
     * Total lifetime in ticks, fixed once set; the renderer subtracts the entity's age from it to
     * decide when the strike starts.
     */
    private static final DataParameter<Integer> DATA_MAX_LIFE_TICKS = EntityDataManager.func_187226_a(SwordCircleEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DATA_SWORD_COUNT = EntityDataManager.func_187226_a(SwordCircleEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> DATA_RADIUS = EntityDataManager.func_187226_a(SwordCircleEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> DATA_DAMAGE = EntityDataManager.func_187226_a(SwordCircleEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> DATA_FOLLOWING = EntityDataManager.func_187226_a(SwordCircleEntity.class, DataSerializers.field_187198_h);

    /**
     * Separate from DATA_MAX_LIFE_TICKS, so the synced total stays unchanged while this copy alone
     * counts down; setLifeTicks replaces this starting value.
     */
    private int lifeTicks = 80; // Server-side countdown
    private UUID ownerUUID;

    public SwordCircleEntity(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
    }

    /**
     * Stores both forms of the owner, because only the UUID is saved and the network id changes
     * between sessions.
     */
    public void setOwner(PlayerEntity player) {
        this.ownerUUID = player.func_110124_au();
        this.field_70180_af.func_187227_b(DATA_OWNER_ID, player.func_145782_y());
    }

    public void setLifeTicks(int lifeTicks) {
        this.field_70180_af.func_187227_b(DATA_MAX_LIFE_TICKS, lifeTicks);
        this.lifeTicks = lifeTicks; // local ticker
    }

    public void setSwordCount(int count) {
        this.field_70180_af.func_187227_b(DATA_SWORD_COUNT, count);
    }

    public void setRadius(float radius) {
        this.field_70180_af.func_187227_b(DATA_RADIUS, radius);
    }

    public void setDamage(float damage) {
        this.field_70180_af.func_187227_b(DATA_DAMAGE, damage);
    }

    public void setFollowing(boolean following) {
        this.field_70180_af.func_187227_b(DATA_FOLLOWING, following);
    }

    /**
     * Works on a copy set to a count of 1, so the caller's stack is left as it was and a single
     * item is synced for rendering.
     */
    public void setDisplayItem(ItemStack stack) {
        ItemStack syncedStack = stack.func_77946_l();
        syncedStack.func_190920_e(1);
        this.field_70180_af.func_187227_b(DATA_ITEM, syncedStack);
    }

    /**
     * Returns the synced total, not the remaining countdown.
     */
    public int getLifeTicks() {
        return this.field_70180_af.func_187225_a(DATA_MAX_LIFE_TICKS);
    }

    public int getSwordCount() {
        return this.field_70180_af.func_187225_a(DATA_SWORD_COUNT);
    }

    public float getRadius() {
        return this.field_70180_af.func_187225_a(DATA_RADIUS);
    }

    public float getDamage() {
        return this.field_70180_af.func_187225_a(DATA_DAMAGE);
    }

    public boolean getFollowing() {
        return this.field_70180_af.func_187225_a(DATA_FOLLOWING);
    }

    public ItemStack getDisplayItem() {
        return this.field_70180_af.func_187225_a(DATA_ITEM);
    }

    @Override
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(DATA_ITEM, new ItemStack(Items.field_151040_l)); // Default Iron Sword
        this.field_70180_af.func_187214_a(DATA_OWNER_ID, -1);
        this.field_70180_af.func_187214_a(DATA_MAX_LIFE_TICKS, 40);
        this.field_70180_af.func_187214_a(DATA_SWORD_COUNT, 2);
        this.field_70180_af.func_187214_a(DATA_RADIUS, 2.0F);
        this.field_70180_af.func_187214_a(DATA_DAMAGE, 0.0F);
        this.field_70180_af.func_187214_a(DATA_FOLLOWING, false);
    }

    /**
     * Every key is optional, so missing keys keep the defaults. Life goes through setLifeTicks,
     * which also resets the countdown to the full lifetime; ServerLife is read after it so that a
     * saved remaining time overrides that reset.
     */
    @Override
    protected void func_70037_a(CompoundNBT compound) {
        if (compound.func_74764_b("Life")) {
            this.setLifeTicks(compound.func_74762_e("Life"));
        }
        if (compound.func_74764_b("SwordCount")) {
            this.setSwordCount(compound.func_74762_e("SwordCount"));
        }
        // The synced owner id is not restored here; the tick fills it in once the player with this
        // UUID is in the world.
        if (compound.func_186855_b("Owner")) {
            this.ownerUUID = compound.func_186857_a("Owner");
        }
        // Tag type 10 is a compound, so a DisplayItem stored as any other type is skipped.
        if (compound.func_150297_b("DisplayItem", 10)) {
            this.setDisplayItem(ItemStack.func_199557_a(compound.func_74775_l("DisplayItem")));
        }
        if (compound.func_74764_b("Radius")) {
            this.setRadius(compound.func_74760_g("Radius"));
        }
        if (compound.func_74764_b("ServerLife")) {
            this.lifeTicks = compound.func_74762_e("ServerLife");
        }
        if (compound.func_74764_b("Damage")) {
            this.setDamage(compound.func_74760_g("Damage"));
        }
        if (compound.func_74764_b("Following")) {
            this.setFollowing(compound.func_74767_n("Following"));
        }
    }

    /**
     * Writes the keys that the read above expects; Owner is left out when no owner was ever set.
     */
    @Override
    protected void func_213281_b(CompoundNBT compound) {
        compound.func_74768_a("Life", this.getLifeTicks());
        compound.func_74768_a("SwordCount", this.getSwordCount());
        if (this.ownerUUID != null) {
            compound.func_186854_a("Owner", this.ownerUUID);
        }
        compound.func_218657_a("DisplayItem", this.getDisplayItem().func_77955_b(new CompoundNBT()));
        compound.func_74776_a("Radius", this.getRadius());
        compound.func_74776_a("ServerLife", this.lifeTicks);
        compound.func_74776_a("Damage", this.getDamage());
        compound.func_74757_a("Following", this.getFollowing());
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();

        // After a reload or a rejoin only the UUID is sure. Once the owner is in the world, fill in
        // the synced id so following and rendering can find them.
        if (!this.field_70170_p.field_72995_K && this.ownerUUID != null) {
            PlayerEntity player = this.field_70170_p.func_217371_b(this.ownerUUID);
            if (player != null) {
                this.field_70180_af.func_187227_b(DATA_OWNER_ID, player.func_145782_y());
            }
        }

        // Runs on both sides using the synced id. Each tick closes 30% of the remaining gap: with
        // the circle at x=0 and the owner at x=10 it moves to 3, then 5.1, then 6.57, closing in
        // without passing the owner.
        if (this.getFollowing()) {
            int ownerId = this.field_70180_af.func_187225_a(DATA_OWNER_ID);
            Entity owner = this.field_70170_p.func_73045_a(ownerId);
            if (owner != null) {
                double lerpSpeed = 0.3;
                double nextX = this.func_226277_ct_() + (owner.func_226277_ct_() - this.func_226277_ct_()) * lerpSpeed;
                double nextY = this.func_226278_cu_() + (owner.func_226278_cu_() - this.func_226278_cu_()) * lerpSpeed;
                double nextZ = this.func_226281_cx_() + (owner.func_226281_cx_() - this.func_226281_cx_()) * lerpSpeed;
                this.func_70107_b(nextX, nextY, nextZ);
            }
        }
        
        if (this.field_70170_p.field_72995_K) {
            // Client Render (Particles and Swords are rendered by the EntityRenderer, but particles are easier here)
            spawnGoldenParticles();
        }

        // From here on the code is server-only. If the owner is not in this world, the tick stops,
        // so neither the countdown nor the damage moves forward.
        if (!this.field_70170_p.field_72995_K) {
            PlayerEntity player = this.ownerUUID == null ? null : this.field_70170_p.func_217371_b(this.ownerUUID);
            if (player == null) return;
            
            float radius = this.getRadius();

            // The check comes before the decrement: starting from 3, the countdown drops to 2, 1
            // and 0 on three ticks, each passing the lifeTicks <= 2 test below, and the entity is
            // removed on the fourth tick.
            if (this.lifeTicks <= 0) {
                this.func_70106_y();
            } else {
                this.lifeTicks--;

                // Counted from the entity's age rather than the countdown, so it fires every 20
                // ticks whatever lifetime was set.
                if (this.field_70173_aa % 20 == 0) {
                    applyAreaEffect();
                }

                if (this.lifeTicks <= 2) {
                    // Deal damage on the final frames right before vanishing
                    AxisAlignedBB damageArea = this.func_174813_aQ().func_72314_b(radius, radius, radius);
                    // Leaves out the owner, matched by UUID, and anything no longer alive; each
                    // hit is a player damage source credited to the owner.
                    List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, damageArea, e -> !e.func_110124_au().equals(this.ownerUUID) && e.func_70089_S());
                    for (LivingEntity target : targets) {
                        target.func_70097_a(DamageSource.func_76365_a(player), this.getDamage());
                    }
                    
                    // Plays at the owner's position rather than the circle's, once on each damage
                    // tick.
                    this.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
                }
            }
        }
    }

    /**
     * Picks three random points per client tick on the ring at the current radius, 0.1 above the
     * entity, each given a small upward motion of 0.05.
     */
    private void spawnGoldenParticles() {
        float radius = this.getRadius();
        for (int i = 0; i < 3; i++) {
            double angle = this.field_70146_Z.nextDouble() * Math.PI * 2;
            double x = this.func_226277_ct_() + Math.cos(angle) * radius;
            double z = this.func_226281_cx_() + Math.sin(angle) * radius;
            this.field_70170_p.func_195594_a(ParticleTypes.field_197632_y, x, this.func_226278_cu_() + 0.1, z, 0, 0.05, 0);
        }
    }

    /**
     * The box only narrows the search; the squared-distance test turns the area into a sphere.
     * With radius 2, a player at offset (2, 0, 2) has squared distance 8 > 4 and is skipped. Only
     * the owner gets the 40-tick effect, which is reapplied every 20 ticks.
     */
    private void applyAreaEffect() {
        float radius = this.getRadius();
        AxisAlignedBB box = this.func_174813_aQ().func_72314_b(radius, 2.0, radius); // 2 blocks vertical range
        List<PlayerEntity> players = this.field_70170_p.func_217357_a(PlayerEntity.class, box);
        for (PlayerEntity player : players) {
            if (player.func_70068_e(this) <= radius * radius) {
                if (player.func_110124_au().equals(this.ownerUUID)) {
                    player.func_195064_c(new EffectInstance(Effects.field_76444_x, 40, 0));
                }
            }
        }
    }
}

/*
 * Maintains a ring of swords around a player that knocks back incoming projectiles and
 * periodically damages nearby living entities. Its settings (sword count, radius, damage,
 * following, retracting, display item) live in synced data parameters, so the client renderer
 * reads the values the server sets. The owner UUID and the retract counter are plain fields. Each
 * server tick re-resolves the owner by UUID and publishes its entity id. When following, the
 * entity moves toward that id, and the server starts retraction once the owner is missing or holds
 * a different main-hand item. Retraction counts 20 ticks before the server removes the entity.
 */
package com.calvafen.skill.common.entities.swordshield;

import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class SwordShieldEntity extends Entity {
    /**
     * Synced so each client's renderer can draw the same stack the server set.
     */
    private static final DataParameter<ItemStack> DATA_ITEM = EntityDataManager.func_187226_a(SwordShieldEntity.class, DataSerializers.field_187196_f);
    private static final DataParameter<Integer> DATA_OWNER_ID = EntityDataManager.func_187226_a(SwordShieldEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Integer> DATA_SWORD_COUNT = EntityDataManager.func_187226_a(SwordShieldEntity.class, DataSerializers.field_187192_b);
    private static final DataParameter<Float> DATA_RADIUS = EntityDataManager.func_187226_a(SwordShieldEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Float> DATA_DAMAGE = EntityDataManager.func_187226_a(SwordShieldEntity.class, DataSerializers.field_187193_c);
    private static final DataParameter<Boolean> DATA_FOLLOWING = EntityDataManager.func_187226_a(SwordShieldEntity.class, DataSerializers.field_187198_h);
    private static final DataParameter<Boolean> DATA_RETRACTING = EntityDataManager.func_187226_a(SwordShieldEntity.class, DataSerializers.field_187198_h);
    /**
     * Saved to NBT but not synced, so only the server matches against it; null means no owner,
     * which makes the tick start retraction.
     */
    private UUID ownerUUID;
    /**
     * Counted on each side while retracting and never saved, so a reload restarts it at zero; the
     * renderer shrinks the ring over the same 20 ticks.
     */
    private int retractTicks = 0;

    public SwordShieldEntity(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
    }

    /**
     * Keeps the UUID for saving and server lookups and the current entity id for clients, which
     * find the owner only by id.
     */
    public void setOwner(PlayerEntity player) {
        this.ownerUUID = player.func_110124_au();
        this.field_70180_af.func_187227_b(DATA_OWNER_ID, player.func_145782_y());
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

    public void setRetracting(boolean retracting) {
        this.field_70180_af.func_187227_b(DATA_RETRACTING, retracting);
    }

    /**
     * Syncs a copy set to count one, so the rendered stack always holds a single item and later
     * edits to the caller's stack do not reach the entity.
     */
    public void setDisplayItem(ItemStack stack) {
        ItemStack syncedStack = stack.func_77946_l();
        syncedStack.func_190920_e(1);
        this.field_70180_af.func_187227_b(DATA_ITEM, syncedStack);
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

    public boolean isRetracting() {
        return this.field_70180_af.func_187225_a(DATA_RETRACTING);
    }

    public int getRetractTicks() {
        return this.retractTicks;
    }

    public ItemStack getDisplayItem() {
        return this.field_70180_af.func_187225_a(DATA_ITEM);
    }

    /**
     * An owner id of -1 means not yet resolved. The tick looks the owner up by UUID and keeps the id
     * current.
     */
    protected void func_70088_a() {
        this.field_70180_af.func_187214_a(DATA_ITEM, new ItemStack(Items.field_151040_l));
        this.field_70180_af.func_187214_a(DATA_OWNER_ID, -1);
        // Defaults are two swords at radius 2.0 with zero damage, so an entity given no other
        // settings deals no damage.
        this.field_70180_af.func_187214_a(DATA_SWORD_COUNT, 2);
        this.field_70180_af.func_187214_a(DATA_RADIUS, 2.0F);
        this.field_70180_af.func_187214_a(DATA_DAMAGE, 0.0F);
        this.field_70180_af.func_187214_a(DATA_FOLLOWING, false);
        this.field_70180_af.func_187214_a(DATA_RETRACTING, false);
    }

    /**
     * Every key is optional and a missing one keeps its default; the owner entity id is not read
     * and stays -1 until a server tick finds the owner.
     */
    protected void func_70037_a(CompoundNBT compound) {
        if (compound.func_74764_b("SwordCount")) {
            this.setSwordCount(compound.func_74762_e("SwordCount"));
        }
        if (compound.func_186855_b("Owner")) {
            this.ownerUUID = compound.func_186857_a("Owner");
        }
        // Type 10 is the NBT compound tag id, so a DisplayItem stored as any other type is
        // skipped.
        if (compound.func_150297_b("DisplayItem", 10)) {
            this.setDisplayItem(ItemStack.func_199557_a(compound.func_74775_l("DisplayItem")));
        }
        if (compound.func_74764_b("Radius")) {
            this.setRadius(compound.func_74760_g("Radius"));
        }
        if (compound.func_74764_b("Damage")) {
            this.setDamage(compound.func_74760_g("Damage"));
        }
        if (compound.func_74764_b("Following")) {
            this.setFollowing(compound.func_74767_n("Following"));
        }
        if (compound.func_74764_b("Retracting")) {
            this.setRetracting(compound.func_74767_n("Retracting"));
        }
    }

    /**
     * Writes every synced setting except the owner entity id, which changes between sessions.
     */
    protected void func_213281_b(CompoundNBT compound) {
        compound.func_74768_a("SwordCount", this.getSwordCount());
        if (this.ownerUUID != null) {
            compound.func_186854_a("Owner", this.ownerUUID);
        }
        compound.func_218657_a("DisplayItem", this.getDisplayItem().func_77955_b(new CompoundNBT()));
        compound.func_74776_a("Radius", this.getRadius());
        compound.func_74776_a("Damage", this.getDamage());
        compound.func_74757_a("Following", this.getFollowing());
        compound.func_74757_a("Retracting", this.isRetracting());
    }

    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        // Runs on both sides so the client counter used by the renderer also advances; only the
        // server removes the entity at 20 ticks, and the return skips the rest of the tick.
        if (this.isRetracting()) {
            this.retractTicks++;
            if (!this.field_70170_p.field_72995_K && this.retractTicks >= 20) {
                this.func_70106_y();
                return;
            }
        }

        // Entity ids change across reloads and rejoins, so the synced id is resolved again from the
        // saved UUID.
        if (!this.field_70170_p.field_72995_K && this.ownerUUID != null) {
            PlayerEntity player = this.field_70170_p.func_217371_b(this.ownerUUID);
            if (player != null) {
                this.field_70180_af.func_187227_b(DATA_OWNER_ID, player.func_145782_y());
            }
        }
        // Each tick covers 30% of the remaining distance, e.g. an owner 10 blocks away gives steps
        // of 3 then 2.1, easing in without overshooting; clients follow using the synced id.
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
            this.spawnGoldenParticles();
        }
        if (!this.field_70170_p.field_72995_K) {
            PlayerEntity player = this.ownerUUID == null ? null : this.field_70170_p.func_217371_b(this.ownerUUID);
            float radius = this.getRadius();
            // A missing owner or a different main-hand item starts retraction; nothing in the tick
            // sets it back to false.
            if (player == null || !player.func_184614_ca().func_77973_b().equals(Items.field_151010_B)) {
                if (!this.isRetracting()) {
                    this.setRetracting(true);
                }
            }
            AxisAlignedBB shieldArea = this.func_174813_aQ().func_72314_b(radius, radius, radius);
            // Skips projectiles whose owner is the player; with no player every live projectile
            // matches.
            List<ProjectileEntity> projectiles = this.field_70170_p.func_175647_a(ProjectileEntity.class, shieldArea, projectile -> projectile.func_70089_S() && projectile.func_234616_v_() != player);

            // Deflection is measured from the owner's mid-height, so it needs the owner present
            if (player != null && !projectiles.isEmpty()) {
                for (ProjectileEntity projectile : projectiles) {
                    double dx = projectile.func_226277_ct_() - this.func_226277_ct_();
                    // With an owner 1.8 tall, the origin sits 0.9 above the entity's own y.
                    double dy = projectile.func_226278_cu_() - (this.func_226278_cu_() + player.func_213302_cg() / 2.0F);
                    double dz = projectile.func_226281_cx_() - this.func_226281_cx_();
                    double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

                    // A projectile exactly at the origin would divide by zero, so it is left
                    // alone.
                    if (distance > 0) {
                        dx /= distance;
                        dy /= distance;
                        dz /= distance;
                        Vector3d motion = projectile.func_213322_ci();
                        double dotProduct = motion.field_72450_a * dx + motion.field_72448_b * dy + motion.field_72449_c * dz;
                        // Only bounce projectiles that are moving toward the shield
                        if (dotProduct < 0) {
                            float bounceSpeed = 0.45F;
                            // Motion is replaced by the unit direction away from the origin times
                            // 0.45, plus a 0.18 upward lift; e.g. a projectile level with the
                            // origin and due east leaves at (0.45, 0.18, 0).
                            projectile.func_213293_j(dx * bounceSpeed, dy * bounceSpeed + 0.18, dz * bounceSpeed);
                            projectile.field_70160_al = true;

                            if (projectile instanceof AbstractArrowEntity) {
                                AbstractArrowEntity arrow = (AbstractArrowEntity) projectile;
                                // Clears the arrow's critical flag and pierce level and sets its
                                // shake counter to 7.
                                arrow.func_70243_d(false);
                                arrow.func_213872_b((byte) 0);
                                arrow.field_70249_b = 7;
                            }

                            this.field_70170_p.func_184148_a(null, projectile.func_226277_ct_(), projectile.func_226278_cu_(), projectile.func_226281_cx_(), SoundEvents.field_187767_eL, SoundCategory.PLAYERS, 0.9F, 1.4F + this.field_70146_Z.nextFloat() * 0.3F);
                            if (this.field_70170_p instanceof ServerWorld) {
                                ((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197614_g, projectile.func_226277_ct_(), projectile.func_226278_cu_(), projectile.func_226281_cx_(), 5, 0.05D, 0.05D, 0.05D, 0.05);
                            }
                        }
                    }
                }
            }

            // Damage lands every 10 ticks, twice a second at the standard 20 ticks per second,
            // rather than every tick.
            if (this.field_70173_aa % 10 == 0) {
                AxisAlignedBB damageArea = this.func_174813_aQ().func_72314_b(radius, radius, radius);
                // Excludes only the owner, matched by UUID. Without the owner the hits are generic
                // damage, since a player source needs its player.
                List<LivingEntity> targets = this.field_70170_p.func_175647_a(LivingEntity.class, damageArea, (e) -> !e.func_110124_au().equals(this.ownerUUID) && e.func_70089_S());
                for (LivingEntity target : targets) {
                    target.func_70097_a(player != null ? DamageSource.func_76365_a(player) : DamageSource.field_76377_j, this.getDamage());
                }
            }
        }
    }

    /**
     * Called only on clients; places three particles at random angles on the circle of the current
     * radius, 0.1 above the base, drifting upward at 0.05.
     */
    private void spawnGoldenParticles() {
        float radius = this.getRadius();
        for (int i = 0; i < 3; ++i) {
            double angle = this.field_70146_Z.nextDouble() * Math.PI * 2.0;
            double x = this.func_226277_ct_() + Math.cos(angle) * radius;
            double z = this.func_226281_cx_() + Math.sin(angle) * radius;
            this.field_70170_p.func_195594_a(ParticleTypes.field_197632_y, x, this.func_226278_cu_() + 0.1, z, 0.0, 0.05, 0.0);
        }
    }
}

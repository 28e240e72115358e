// Stand-in for Minecraft 1.16's net.minecraft.entity.EntityType: an entity kind with its factory, size and id, the vanilla kinds the mod names, and the Builder (the game is not to be had).
package net.minecraft.entity;

import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    // Vanilla kinds the mod names. Hostile mobs are plain Monsters of their kind (the game's mob classes are not rebuilt).
    public static final EntityType<Arrow> field_200790_d = vanilla("arrow", Builder.<Arrow>func_220322_a(Arrow::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    /**
     * Unlike the game, where blazes are immune to fire, this kind is built without func_220320_c,
     * so its entities report no fire immunity.
     */
    public static final EntityType<Monster> field_200792_f = monster("blaze", CreatureAttribute.field_223222_a_, 0.6F, 1.8F);
    public static final EntityType<Monster> field_200794_h = monster("cave_spider", CreatureAttribute.field_223224_c_, 0.7F, 0.5F);
    public static final EntityType<Monster> field_200797_k = monster("creeper", CreatureAttribute.field_223222_a_, 0.6F, 1.7F);
    public static final EntityType<Monster> field_204724_o = monster("drowned", CreatureAttribute.field_223223_b_, 0.6F, 1.95F);
    public static final EntityType<EnderDragonEntity> field_200802_p = vanilla("ender_dragon", Builder.<EnderDragonEntity>func_220322_a(EnderDragon::new, EntityClassification.MONSTER).func_220321_a(16.0F, 8.0F).func_220320_c());
    public static final EntityType<Monster> field_200803_q = monster("enderman", CreatureAttribute.field_223222_a_, 0.6F, 2.9F);
    public static final EntityType<ExperienceOrbEntity> field_200807_u = vanilla("experience_orb", Builder.<ExperienceOrbEntity>func_220322_a(net.minecraft.world.entity.ExperienceOrb::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F));
    public static final EntityType<Monster> field_200763_C = monster("husk", CreatureAttribute.field_223223_b_, 0.6F, 1.95F);
    public static final EntityType<ItemEntity> field_200765_E = vanilla("item", Builder.<ItemEntity>func_220322_a(ItemEntity::new, EntityClassification.MISC).func_220321_a(0.25F, 0.25F));
    public static final EntityType<LightningBoltEntity> field_200728_aG = vanilla("lightning_bolt", Builder.<LightningBoltEntity>func_220322_a(LightningBoltEntity::new, EntityClassification.MISC).func_220321_a(0.0F, 0.0F));
    public static final EntityType<Monster> field_233591_ai_ = monster("piglin", CreatureAttribute.field_223222_a_, 0.6F, 1.95F);
    public static final EntityType<Monster> field_242287_aj = monster("piglin_brute", CreatureAttribute.field_223222_a_, 0.6F, 1.95F);
    public static final EntityType<Monster> field_200741_ag = monster("skeleton", CreatureAttribute.field_223223_b_, 0.6F, 1.99F);
    public static final EntityType<Monster> field_200748_an = monster("spider", CreatureAttribute.field_223224_c_, 1.4F, 0.9F);
    public static final EntityType<Monster> field_200750_ap = monster("stray", CreatureAttribute.field_223223_b_, 0.6F, 1.99F);
    /**
     * The game's wither skeleton is immune to fire as well, but this kind is built without that
     * flag.
     */
    public static final EntityType<Monster> field_200722_aA = monster("wither_skeleton", CreatureAttribute.field_223223_b_, 0.7F, 2.4F);
    public static final EntityType<Monster> field_200725_aD = monster("zombie", CreatureAttribute.field_223223_b_, 0.6F, 1.95F);
    /**
     * The game's zombified piglin is immune to fire too, but this kind is built without that flag.
     */
    public static final EntityType<Monster> field_233592_ba_ = monster("zombified_piglin", CreatureAttribute.field_223223_b_, 0.6F, 1.95F);
    public static final EntityType<net.minecraft.entity.passive.TurtleEntity> field_203099_aq = vanilla("turtle", Builder.<net.minecraft.entity.passive.TurtleEntity>func_220322_a(net.minecraft.entity.passive.TurtleEntity::new, EntityClassification.CREATURE).func_220321_a(1.2F, 0.4F));
    public static final EntityType<PlayerEntity> field_200729_aH = vanilla("player", Builder.<PlayerEntity>func_220322_a((t, w) -> null, EntityClassification.MISC).func_220321_a(0.6F, 1.8F));

    // 1.20 names of the same kinds (reached as net.minecraft.world.entity.EntityType.f_...).
    @SuppressWarnings("unchecked")
    public static final net.minecraft.world.entity.EntityType<EnderDragon> f_20565_ = (net.minecraft.world.entity.EntityType<EnderDragon>) (Object) field_200802_p;
    /** The game's IFactory; the stand-in hands it the 1.20 type and the Level. */
    @FunctionalInterface
    public interface IFactory<T extends Entity> {
        T create(net.minecraft.world.entity.EntityType<T> type, Level level);
    }

    private final IFactory<T> factory;
    private final EntityClassification classification;
    private final float width, height;
    private final boolean immuneToFire;
    private CreatureAttribute creatureAttribute = CreatureAttribute.field_223222_a_;
    private ResourceLocation registryName;

    protected EntityType(IFactory<T> factory, EntityClassification classification, float width, float height, boolean immuneToFire) {
        this.factory = factory;
        this.classification = classification;
        this.width = width;
        this.height = height;
        this.immuneToFire = immuneToFire;
    }

    private static <T extends Entity> EntityType<T> vanilla(String id, Builder<T> builder) { return builder.func_206830_a("minecraft:" + id); }

    private static EntityType<Monster> monster(String id, CreatureAttribute attribute, float width, float height) {
        EntityType<Monster> type = vanilla(id, Builder.<Monster>func_220322_a(Monster::new, EntityClassification.MONSTER).func_220321_a(width, height));
        type.creatureAttribute = attribute;
        return type;
    }

    /** create(world): a new entity of this kind, or null for kinds that are not made this way (players). */
    @SuppressWarnings("unchecked")
    public T func_200721_a(World world) {
        return factory.create((net.minecraft.world.entity.EntityType<T>) this, (Level) world);
    }

    public ResourceLocation getRegistryName() { return registryName; }

    public EntityType<T> setRegistryName(ResourceLocation name) {
        this.registryName = name;
        return this;
    }

    // Stand-in helpers read by the entities made from this kind.
    public float standInWidth() { return width; }
    public float standInHeight() { return height; }
    public boolean standInFireImmune() { return immuneToFire; }
    public CreatureAttribute standInCreatureAttribute() { return creatureAttribute; }

    /** The kind's English name from its id ("ender_dragon" -> "Ender Dragon"). */
    public String standInName() {
        if (registryName == null) return "Entity";
        StringBuilder b = new StringBuilder();
        for (String w : registryName.func_110623_a().split("_")) {
            if (w.isEmpty()) continue;
            if (b.length() > 0) b.append(' ');
            b.append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return b.toString();
    }

    @Override public String toString() { return "EntityType[" + registryName + "]"; }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F, height = 1.8F;
        private boolean immuneToFire;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        /** create(factory, classification) */
        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        /** size */
        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** immuneToFire */
        public Builder<T> func_220320_c() {
            this.immuneToFire = true;
            return this;
        }

        /** build(id) */
        public net.minecraft.world.entity.EntityType<T> func_206830_a(String id) {
            net.minecraft.world.entity.EntityType<T> type = new net.minecraft.world.entity.EntityType<>(factory, classification, width, height, immuneToFire);
            // The game's build uses the id only for a data-fixer check and leaves the registry
            // name unset. This stub sets it from the id, adding the minecraft namespace when the
            // id has no colon.
            if (id != null) type.setRegistryName(new ResourceLocation(id.indexOf(':') < 0 ? "minecraft:" + id : id));
            return type;
        }
    }
}

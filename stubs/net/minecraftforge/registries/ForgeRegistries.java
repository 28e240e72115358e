// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistries: the game's registries under both versions' field names (Forge is not to be had).
package net.minecraftforge.registries;

public class ForgeRegistries {
    // Declared in Forge's firing order: blocks, then items, then the rest.
    public static final IForgeRegistry<net.minecraft.world.level.block.Block> BLOCKS =
            new ForgeRegistry<>("block", "minecraft:air", "net.minecraft.block.Blocks", "net.minecraft.world.level.block.Blocks");
    public static final IForgeRegistry<net.minecraft.world.item.Item> ITEMS =
            new ForgeRegistry<>("item", "minecraft:air", "net.minecraft.item.Items", "net.minecraft.world.item.Items");
    /** 1.16 POTIONS and 1.20 MOB_EFFECTS: the effects. */
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> MOB_EFFECTS =
            new ForgeRegistry<>("mob_effect", null, "net.minecraft.potion.Effects", "net.minecraft.world.effect.MobEffects");
    public static final IForgeRegistry<net.minecraft.world.effect.MobEffect> POTIONS = MOB_EFFECTS;
    /** 1.16 POTION_TYPES: the potions (water, awkward, ...). */
    public static final IForgeRegistry<net.minecraft.potion.Potion> POTION_TYPES =
            new ForgeRegistry<>("potion", "minecraft:empty", "net.minecraft.potion.Potions");
    public static final IForgeRegistry<net.minecraft.world.item.enchantment.Enchantment> ENCHANTMENTS =
            new ForgeRegistry<>("enchantment", null, "net.minecraft.enchantment.Enchantments", "net.minecraft.world.item.enchantment.Enchantments");
    public static final IForgeRegistry<net.minecraft.sounds.SoundEvent> SOUND_EVENTS =
            new ForgeRegistry<>("sound_event", null, "net.minecraft.util.SoundEvents", "net.minecraft.sounds.SoundEvents");
    /** 1.16 ENTITIES and 1.20 ENTITY_TYPES. */
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES =
            new ForgeRegistry<>("entity_type", "minecraft:pig", "net.minecraft.entity.EntityType", "net.minecraft.world.entity.EntityType");
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITIES = ENTITY_TYPES;
    public static final IForgeRegistry<net.minecraft.tileentity.TileEntityType<?>> TILE_ENTITIES =
            new ForgeRegistry<>("block_entity_type", null, "net.minecraft.tileentity.TileEntityType");

    /** Every registry once, in the order registration events are fired. */
    static final java.util.List<IForgeRegistry<?>> IN_ORDER =
            java.util.List.of(BLOCKS, ITEMS, MOB_EFFECTS, POTION_TYPES, ENCHANTMENTS, SOUND_EVENTS, ENTITY_TYPES, TILE_ENTITIES);
}

// Stand-in for Minecraft 1.16's net.minecraft.block.Blocks: the blocks the mod and its jobs use, registered in ForgeRegistries.BLOCKS under their real ids (the game is not to be had).
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.state.IntegerProperty;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraftforge.common.Tags;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registers each listed block under a "minecraft:" id when the class loads, putting it in the
 * by-path map and the Forge block registry and creating its default state. Unlike the game, where
 * tag membership comes from data packs, rock and ore add blocks to the pickaxe, tool-tier and ores
 * tags in code, and the static block adds the six log blocks to a tag the same way.
 */
public class Blocks {
    private static final Map<String, Block> BY_ID = new HashMap<>();

    public static final Block field_150350_a = reg("air", new Block(p(Material.AIR, 0, 0)));
    public static final Block field_150348_b = reg("stone", rock(1.5F, 6));
    public static final Block field_196650_c = reg("granite", rock(1.5F, 6));
    public static final Block field_196654_e = reg("diorite", rock(1.5F, 6));
    public static final Block field_196656_g = reg("andesite", rock(1.5F, 6));
    public static final Block field_196658_i = reg("grass_block", new Block(p(Material.EARTH, 0.6F, 0.6F)));
    public static final Block field_150346_d = reg("dirt", new Block(p(Material.EARTH, 0.5F, 0.5F)));
    public static final Block field_150347_e = reg("cobblestone", rock(2, 6));
    public static final Block field_150341_Y = reg("mossy_cobblestone", rock(2, 6));
    public static final Block field_150424_aL = reg("netherrack", rock(0.4F, 0.4F));
    public static final Block field_235406_np_ = reg("blackstone", rock(1.5F, 6));
    public static final Block field_235337_cO_ = reg("basalt", rock(1.25F, 4.2F));
    public static final Block field_196814_hQ = reg("magma_block", rock(0.5F, 0.5F));
    public static final Block field_150353_l = reg("lava", new Block(p(Material.LIQUID, 100, 100)));
    public static final Block field_150480_ab = reg("fire", new Block(p(Material.FIRE, 0, 0)));
    public static final Block field_235335_bO_ = reg("soul_fire", new Block(p(Material.FIRE, 0, 0)));
    public static final Block field_222433_lV = reg("campfire", new CampfireBlock(p(Material.WOOD, 2, 2)));
    public static final Block field_235367_mf_ = reg("soul_campfire", new CampfireBlock(p(Material.WOOD, 2, 2)));
    public static final Block field_150383_bp = reg("cauldron", new CauldronBlock(p(Material.METAL, 2, 2).requiresTool()));
    public static final Block field_196642_W = reg("oak_leaves", new Block(p(Material.LEAVES, 0.2F, 0.2F)));
    public static final Block field_150381_bn = reg("enchanting_table", new Block(p(Material.STONE, 5, 1200).requiresTool()));

    static {
        reg("water", new Block(p(Material.LIQUID, 100, 100)));
        reg("bedrock", new Block(p(Material.STONE, -1, 3600000)));
        reg("obsidian", ore(50, 1200, 3, false));
        reg("farmland", new FarmBlock(p(Material.EARTH, 0.6F, 0.6F)));
        AbstractBlock.Properties plant = p(Material.PLANT, 0, 0);
        reg("wheat", new CropBlock(plant, "wheat", "wheat_seeds", CropBlock.f_52244_));
        reg("carrots", new CropBlock(plant, "carrot", "carrot", CropBlock.f_52244_));
        reg("potatoes", new CropBlock(plant, "potato", "potato", CropBlock.f_52244_));
        reg("beetroots", new CropBlock(plant, "beetroot", "beetroot_seeds", new IntegerProperty("age", 0, 3)));
        reg("torch", new Block(plant) {
            public boolean canSurvive(BlockState state, World world, BlockPos pos) {
                // The game's torch asks whether the block below can support its centre from above;
                // this stub only asks whether that block's material is solid.
                return world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a();
            }
        });
        reg("wall_torch", new WallTorchBlock(plant));
        reg("coal_ore", ore(3, 3, 0, true));
        reg("iron_ore", ore(3, 3, 1, true));
        reg("lapis_ore", ore(3, 3, 1, true));
        reg("gold_ore", ore(3, 3, 2, true));
        reg("diamond_ore", ore(3, 3, 2, true));
        reg("emerald_ore", ore(3, 3, 2, true));
        reg("redstone_ore", ore(3, 3, 2, true));
        reg("nether_quartz_ore", ore(3, 3, 0, true));
        reg("nether_gold_ore", ore(3, 3, 0, true));
        reg("ancient_debris", ore(30, 1200, 3, true));
        for (String wood : new String[] {"oak", "spruce", "birch", "jungle", "acacia", "dark_oak"})
            BlockTags.field_200031_h.add(reg(wood + "_log", new Block(p(Material.WOOD, 2, 2))));
    }

    private static AbstractBlock.Properties p(Material material, float hardness, float resistance) {
        return AbstractBlock.Properties.of(material).strength(hardness, resistance);
    }

    /** A pickaxe block (in mineable/pickaxe). */
    private static Block rock(float hardness, float resistance) {
        Block block = new Block(p(Material.STONE, hardness, resistance).requiresTool());
        BlockTags.f_144282_.add(block);
        return block;
    }

    /** A pickaxe block needing the given tier: in the matching needs_*_tool tag (and the ores tag if an ore). */
    private static Block ore(float hardness, float resistance, int tier, boolean isOre) {
        Block block = rock(hardness, resistance);
        if (isOre) Tags.Blocks.ORES.add(block);
        if (tier == 1) BlockTags.f_144286_.add(block);
        if (tier == 2) BlockTags.f_144285_.add(block);
        if (tier == 3) BlockTags.f_144284_.add(block);
        return block;
    }

    private static Block reg(String path, Block block) {
        ((net.minecraft.block.Block) block).id = "minecraft:" + path;
        BY_ID.put(path, block);
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", path), block);
        block.func_176223_P(); // state ids in registration order, air's state first (id 0) as in the game
        return block;
    }

    /** A block of this stand-in by its path ("iron_ore"), also for the ones no constant names (the registry finds them by id too). */
    public static Block byId(String path) {
        return BY_ID.get(path);
    }
}

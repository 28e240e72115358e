// Stand-in for Minecraft 1.16's net.minecraft.block.Block: states, the Forge tile entity hooks, use/entityInside hooks, and the drop table (the game is not to be had).
package net.minecraft.block;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootParameters;
import net.minecraft.state.Property;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements net.minecraft.world.level.ItemLike {
    private static int stateCount;

    /** Registry id ("minecraft:stone"), set when Blocks registers the block. */
    String id;
    private Property<?>[] stateProps;
    private final Map<List<Object>, net.minecraft.world.level.block.state.BlockState> states = new HashMap<>();

    public Block(AbstractBlock.Properties properties) {
        super(properties);
    }

    /** The properties of this block's states (a subclass lists its own). */
    protected Property<?>[] stateProperties() {
        return new Property<?>[0];
    }

    final Property<?>[] props() {
        if (stateProps == null) stateProps = stateProperties();
        return stateProps;
    }

    /** The one state object for these property values (in props() order). */
    final net.minecraft.world.level.block.state.BlockState state(List<Object> values) {
        return states.computeIfAbsent(values, v -> {
            net.minecraft.world.level.block.state.BlockState s = new net.minecraft.world.level.block.state.BlockState((net.minecraft.world.level.block.Block) this, v);
            ((BlockState) s).id = stateCount++;
            return s;
        });
    }

    public net.minecraft.world.level.block.state.BlockState func_176223_P() {
        List<Object> values = new ArrayList<>();
        for (Property<?> p : props()) values.add(p.values().get(0));
        return state(values);
    }

    public static int func_196246_j(BlockState state) {
        return state == null ? 0 : state.id;
    }

    /** getExplosionResistance. */
    public float func_149638_a() {
        return properties.resistance;
    }

    public boolean func_235332_a_(Block block) {
        return this == block;
    }

    /** asItem: the block's item (D's getItemFromBlock). */
    public net.minecraft.world.item.Item func_199767_j() {
        return net.minecraft.item.Item.func_150898_a(this);
    }

    /** Forge's registry name of the block. */
    public net.minecraft.resources.ResourceLocation getRegistryName() {
        return id == null ? ForgeRegistries.BLOCKS.getKey(this) : new net.minecraft.resources.ResourceLocation(id);
    }

    public String toString() {
        return "Block{" + id + "}";
    }

    // ---- hooks (Forge's tile entity hooks and animateTick: the cauldron mixin overrides them) ----

    public boolean hasTileEntity(BlockState state) {
        return false;
    }

    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        return null;
    }

    /** animateTick: client-side effects; the client world calls it for blocks near the player. */
    public void func_180655_c(BlockState state, World world, BlockPos pos, Random rand) {
    }

    /** Right-click on the block (World.playerUseBlock routes here). */
    public ActionResultType use(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /** isValidPosition: whether the block can stand at pos (a torch needs something to hold it). */
    public boolean canSurvive(BlockState state, World world, BlockPos pos) {
        return true;
    }

    /** An entity's box touches this block (the server world calls it after the entity's tick). */
    public void entityInside(BlockState state, World world, BlockPos pos, Entity entity) {
    }

    /** onFallenUpon: an entity lands on the block after falling (fall damage itself is the entity's business). */
    public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) {
    }

    /** A random tick (crops grow). */
    public void randomTick(net.minecraft.world.level.block.state.BlockState state, ServerWorld world, BlockPos pos) {
    }

    // ---- drops ----

    /** The drops of a block broken by the entity with the tool: built like the game, through the state's loot. */
    public static List<ItemStack> getDrops(BlockState state, ServerWorld world, BlockPos pos, TileEntity tileEntity, Entity entity, ItemStack tool) {
        LootContext.Builder builder = new LootContext.Builder(world).func_216023_a(world.field_73012_v)
                .func_216015_a(LootParameters.field_237457_g_, Vector3d.func_237489_a_(pos))
                .func_216015_a(LootParameters.field_216289_i, tool)
                .func_216021_b(LootParameters.field_216281_a, entity)
                .func_216021_b(LootParameters.field_216288_h, tileEntity);
        return state.func_215693_a(builder);
    }

    /** spawnDrops: every stack of getDrops as an item entity at the position. */
    public static void func_220054_a(BlockState state, World world, BlockPos pos, TileEntity tileEntity, Entity entity, ItemStack tool) {
        if (world instanceof ServerWorld sw) {
            for (ItemStack stack : getDrops(state, sw, pos, tileEntity, entity, tool)) func_180635_a(world, pos, stack);
        }
    }

    /** spawnAsEntity: an item entity near the block's centre, with the default pickup delay. */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.field_72995_K || stack.func_190926_b()) return;
        Random r = world.field_73012_v;
        net.minecraft.entity.item.ItemEntity item = new net.minecraft.entity.item.ItemEntity(world,
                pos.func_177958_n() + 0.25 + r.nextFloat() * 0.5, pos.func_177956_o() + 0.25 + r.nextFloat() * 0.5, pos.func_177952_p() + 0.25 + r.nextFloat() * 0.5, stack);
        item.func_174869_p();
        world.func_217376_c(item);
    }

    /** dropXpOnBlockBreak: one experience orb at the block's centre. */
    public void func_180637_b(ServerWorld world, BlockPos pos, int amount) {
        if (amount > 0) world.func_217376_c(new net.minecraft.world.entity.ExperienceOrb(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, amount));
    }

    /** Forge's getExpDrop: the ores' xp ranges, nothing with silk touch or for other blocks. */
    public int getExpDrop(BlockState state, IBlockReader world, BlockPos pos, int fortune, int silktouch) {
        if (silktouch > 0) return 0;
        Random r = world instanceof World w ? w.field_73012_v : new Random();
        switch (path()) {
            case "coal_ore": return r.nextInt(3);
            case "diamond_ore": case "emerald_ore": return 3 + r.nextInt(5);
            case "lapis_ore": case "nether_quartz_ore": return 2 + r.nextInt(4);
            case "redstone_ore": return 1 + r.nextInt(5);
            case "nether_gold_ore": return r.nextInt(2);
            default: return 0;
        }
    }

    protected final String path() {
        return id == null ? "" : id.substring(id.indexOf(':') + 1);
    }

    /** The plain loot table: ores and the like by id, otherwise the block's own item; silk touch keeps the block. */
    protected void lootDrops(net.minecraft.world.level.block.state.BlockState state, ItemStack tool, Random r, List<net.minecraft.world.item.ItemStack> out) {
        int fortune = EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool);
        if (EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool) == 0) {
            switch (path()) {
                case "stone": add(out, "cobblestone", 1); return;
                case "grass_block": case "farmland": add(out, "dirt", 1); return;
                case "coal_ore": add(out, "coal", ore(1, 1, fortune, r)); return;
                case "diamond_ore": add(out, "diamond", ore(1, 1, fortune, r)); return;
                case "emerald_ore": add(out, "emerald", ore(1, 1, fortune, r)); return;
                case "nether_quartz_ore": add(out, "quartz", ore(1, 1, fortune, r)); return;
                case "lapis_ore": add(out, "lapis_lazuli", ore(4, 9, fortune, r)); return;
                case "nether_gold_ore": add(out, "gold_nugget", ore(2, 6, fortune, r)); return;
                case "redstone_ore": add(out, "redstone", 4 + r.nextInt(2 + fortune)); return;
                case "campfire": add(out, "charcoal", 2); return;
                case "soul_campfire": add(out, "soul_soil", 1); return;
                case "oak_leaves":
                    if (r.nextInt(new int[] {20, 16, 12, 10}[Math.min(fortune, 3)]) == 0) add(out, "oak_sapling", 1);
                    if (r.nextInt(50) == 0) add(out, "stick", 1 + r.nextInt(2));
                    if (r.nextInt(200) == 0) add(out, "apple", 1);
                    return;
                default:
            }
        }
        add(out, id == null ? "air" : id, 1);
    }

    /** Ore drop count: min..max, multiplied by the fortune bonus like the game's ore formula. */
    static int ore(int min, int max, int fortune, Random r) {
        int count = min + r.nextInt(max - min + 1);
        return fortune > 0 ? count * (Math.max(0, r.nextInt(fortune + 2) - 1) + 1) : count;
    }

    /** Adds count of the item registered under the id (a block's id: its block item) unless it is air or missing. */
    protected static void add(List<net.minecraft.world.item.ItemStack> out, String itemId, int count) {
        if (count <= 0) return;
        ResourceLocation id = new ResourceLocation(itemId);
        net.minecraft.item.Item item = ForgeRegistries.ITEMS.containsKey(id) ? ForgeRegistries.ITEMS.getValue(id) : null;
        Block block = item == null ? ForgeRegistries.BLOCKS.getValue(id) : null;
        if (block != null && block != Blocks.field_150350_a) item = block.func_199767_j();
        if (item == null) return;
        net.minecraft.world.item.ItemStack stack = new net.minecraft.world.item.ItemStack(item, count);
        if (!stack.func_190926_b()) out.add(stack);
    }
}

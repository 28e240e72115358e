// Stand-in for Minecraft 1.16's net.minecraft.world.World: blocks in a map, tile entities, the entity list, time, sounds/particles recorded (the game is not to be had).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.IParticleData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.RandomSource;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class World implements IWorld, IBlockDisplayReader {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final ResourceKey OVERWORLD_KEY = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    @SuppressWarnings("unchecked")
    public static final RegistryKey<World> field_234918_g_ = OVERWORLD_KEY;

    /** isRemote (1.16) and isClientSide (1.20): both name sets read it as a field. */
    public final boolean field_72995_K;
    public final boolean f_46443_;
    /** rand (1.16) and random (1.20): one object (RandomSource extends java.util.Random). */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    public final Random field_73012_v = f_46441_;

    protected final MinecraftServer server;
    protected final ResourceKey<Level> dimension;
    /** Blocks, tile entities, entities, time and records: one object, shared by a server world and its client views. */
    protected final Shared shared;

    protected static final class Shared {
        public final Map<Long, BlockState> blocks = new HashMap<>();
        public final Map<Long, TileEntity> tiles = new HashMap<>();
        public final List<Entity> entities = new ArrayList<>();
        public final GameRules rules = new GameRules();
        public long gameTime;
        public long dayTime;
        public final List<PlayedSound> sounds = new ArrayList<>();
        public final List<SpawnedParticle> particles = new ArrayList<>();
        public final List<LevelEvent> events = new ArrayList<>();
    }

    public record PlayedSound(SoundEvent sound, String category, double x, double y, double z, float volume, float pitch) {
    }

    public record SpawnedParticle(IParticleData type, double x, double y, double z, int count) {
    }

    public record LevelEvent(int type, net.minecraft.core.BlockPos pos, int data) {
    }

    /** A server-side world. */
    protected World(MinecraftServer server, ResourceKey<Level> dimension) {
        this.server = server;
        this.dimension = dimension;
        this.shared = new Shared();
        this.field_72995_K = this.f_46443_ = false;
    }

    /** A client view of a server world: same blocks, tile entities and entities, isRemote true. */
    protected World(World serverWorld) {
        this.server = serverWorld.server;
        this.dimension = serverWorld.dimension;
        this.shared = serverWorld.shared;
        this.field_72995_K = this.f_46443_ = true;
    }

    // ---- positions ----

    static long key(BlockPos pos) {
        return key(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    static long key(int x, int y, int z) {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** An immutable 1.20 copy of any position. */
    public static net.minecraft.core.BlockPos immutable(BlockPos pos) {
        return new net.minecraft.core.BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
    }

    // ---- blocks ----

    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = shared.blocks.get(key(pos));
        return state != null ? state : Blocks.field_150350_a.func_176223_P();
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return shared.tiles.get(key(pos));
    }

    /**
     * The flags argument is ignored here, so no neighbour notification, client update or block
     * add/replace callbacks run, which in the game depend on the flags and the blocks involved;
     * only the block map and tile entity change.
     */
    public boolean func_180501_a(BlockPos pos, net.minecraft.block.BlockState newState, int flags) {
        long k = key(pos);
        BlockState old = func_180495_p(pos);
        BlockState state = (BlockState) newState;
        if (old == state) return false;
        if (state.func_196958_f()) shared.blocks.remove(k);
        else shared.blocks.put(k, state);
        TileEntity te = shared.tiles.get(k);
        Block block = state.func_177230_c();
        boolean wantsTile = block.hasTileEntity(state);
        if (te != null && (!wantsTile || old.func_177230_c() != block)) {
            shared.tiles.remove(k);
            te.func_145843_s();
            te = null;
        }
        if (wantsTile && te == null) {
            te = block.createTileEntity(state, this);
            if (te != null) {
                te.func_226984_a_(this, immutable(pos));
                shared.tiles.put(k, te);
            }
        }
        return true;
    }

    public boolean func_175656_a(BlockPos pos, net.minecraft.block.BlockState state) {
        return func_180501_a(pos, state, 3);
    }

    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    /** Client views share the block map, so there is nothing to send. */
    public void func_184138_a(BlockPos pos, net.minecraft.block.BlockState oldState, net.minecraft.block.BlockState newState, int flags) {
    }

    /** Only air counts as free; every other block is a full cube. */
    public boolean func_226665_a__(Entity entity, AxisAlignedBB box) {
        for (int x = (int) Math.floor(box.field_72340_a); x < Math.ceil(box.field_72336_d); x++)
            for (int y = (int) Math.floor(box.field_72338_b); y < Math.ceil(box.field_72337_e); y++)
                for (int z = (int) Math.floor(box.field_72339_c); z < Math.ceil(box.field_72334_f); z++) {
                    BlockState state = shared.blocks.get(key(x, y, z));
                    if (state != null && state.func_185904_a().func_76230_c()) return false;
                }
        return true;
    }

    /** Block ray trace along the context's segment (voxel walk); blocks that block movement count as full cubes. */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        // The context's block and fluid modes are not read and fluids never stop the ray, whereas
        // the game's trace tests each block's actual shape as those modes select.
        Vector3d from = context.func_222253_b(), to = context.func_222250_a();
        double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
        int x = (int) Math.floor(from.field_72450_a), y = (int) Math.floor(from.field_72448_b), z = (int) Math.floor(from.field_72449_c);
        int sx = (int) Math.signum(dx), sy = (int) Math.signum(dy), sz = (int) Math.signum(dz);
        double tdx = sx == 0 ? Double.MAX_VALUE : Math.abs(1 / dx), tdy = sy == 0 ? Double.MAX_VALUE : Math.abs(1 / dy), tdz = sz == 0 ? Double.MAX_VALUE : Math.abs(1 / dz);
        double tx = sx == 0 ? Double.MAX_VALUE : tdx * (sx > 0 ? x + 1 - from.field_72450_a : from.field_72450_a - x);
        double ty = sy == 0 ? Double.MAX_VALUE : tdy * (sy > 0 ? y + 1 - from.field_72448_b : from.field_72448_b - y);
        double tz = sz == 0 ? Double.MAX_VALUE : tdz * (sz > 0 ? z + 1 - from.field_72449_c : from.field_72449_c - z);
        double t = 0;
        Direction face = Direction.UP;
        while (t <= 1) {
            BlockState state = shared.blocks.get(key(x, y, z));
            if (state != null && state.func_185904_a().func_76230_c()) {
                Vector3d hit = new Vec3(from.field_72450_a + dx * t, from.field_72448_b + dy * t, from.field_72449_c + dz * t);
                return new BlockRayTraceResult(hit, face, new net.minecraft.core.BlockPos(x, y, z), t == 0);
            }
            if (tx <= ty && tx <= tz) {
                t = tx; tx += tdx; x += sx; face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (ty <= tz) {
                t = ty; ty += tdy; y += sy; face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = tz; tz += tdz; z += sz; face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        Direction miss = Direction.func_210769_a(dx, dy, dz);
        return BlockRayTraceResult.func_216352_a(to, miss, new net.minecraft.core.BlockPos((int) Math.floor(to.field_72450_a), (int) Math.floor(to.field_72448_b), (int) Math.floor(to.field_72449_c)));
    }

    // ---- entities ----

    /** Adds an entity, posting EntityJoinLevelEvent (which extends EntityJoinWorldEvent); cancelled means not added. */
    public boolean func_217376_c(Entity entity) {
        if (entity == null || shared.entities.contains(entity)) return false;
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        shared.entities.add(entity);
        return true;
    }

    /** Every entity in the world (live list; a tick iterates a copy). */
    public List<Entity> getAllEntities() {
        return Collections.unmodifiableList(shared.entities);
    }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : shared.entities) {
            if (e.field_70128_L || !clazz.isInstance(e) || !e.func_174813_aQ().func_72326_a(box)) continue;
            T t = clazz.cast(e);
            if (filter == null || filter.test(t)) out.add(t);
        }
        return out;
    }

    public <T extends Entity> List<T> func_217357_a(Class<? extends T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        return func_175674_a(except, box, null);
    }

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        return func_175647_a(Entity.class, box, e -> e != except && (filter == null || filter.test(e)));
    }

    public Entity func_73045_a(int id) {
        for (Entity e : shared.entities) if (e.func_145782_y() == id) return e;
        return null;
    }

    public net.minecraft.world.entity.player.Player func_217371_b(UUID uuid) {
        for (Entity e : shared.entities)
            if (e instanceof net.minecraft.world.entity.player.Player p && uuid.equals(e.func_110124_au())) return p; // as the game: a null uuid throws
        return null;
    }

    /** Block.entityInside for every block the entity's box touches (the game's block collision pass). */
    protected void touchBlocks(Entity entity) {
        // Unlike the game, which pulls the box in by 0.001 on every side, the bounds are floored
        // as they are, so an entity standing on a block also touches that block; a box spanning
        // over 512 blocks touches nothing here.
        AxisAlignedBB box = entity.func_174813_aQ();
        int x0 = (int) Math.floor(box.field_72340_a), x1 = (int) Math.floor(box.field_72336_d);
        int y0 = (int) Math.floor(box.field_72338_b), y1 = (int) Math.floor(box.field_72337_e);
        int z0 = (int) Math.floor(box.field_72339_c), z1 = (int) Math.floor(box.field_72334_f);
        if ((long) (x1 - x0 + 1) * (y1 - y0 + 1) * (z1 - z0 + 1) > 512) return;
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) {
                    BlockState state = shared.blocks.get(key(x, y, z));
                    if (state != null) state.func_177230_c().entityInside(state, this, new net.minecraft.core.BlockPos(x, y, z), entity);
                }
    }

    // ---- host actions: a player breaking and right-clicking a block ----

    /**
     * A player breaks a block (the game's tryHarvestBlock): posts BlockEvent.BreakEvent (the 1.20 object, which extends
     * the 1.16 one, carrying the block's xp); unless cancelled, wears the tool, removes the block, drops Block.getDrops and the event's xp.
     */
    public boolean playerBreakBlock(PlayerEntity player, BlockPos pos) {
        BlockState state = func_180495_p(pos);
        if (state.func_196958_f()) return false;
        ItemStack tool = player.func_184614_ca();
        boolean canHarvest = ((net.minecraft.world.entity.player.Player) player).m_36298_(state); // Forge's harvest check
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(this, pos, state, player);
        // as Forge's BreakEvent does: the xp of a block the tool can harvest, with its fortune and silk touch
        event.setExpToDrop(canHarvest ? state.getExpDrop(this, pos, EnchantmentHelper.func_77506_a(Enchantments.field_185308_t, tool),
                EnchantmentHelper.func_77506_a(Enchantments.field_185306_r, tool)) : 0);
        if (MinecraftForge.EVENT_BUS.post(event)) return false;
        TileEntity te = func_175625_s(pos);
        ItemStack toolCopy = tool.func_77946_l();
        // Game mode is not checked, so a creative player also wears the tool and can get drops,
        // unlike the game; the block is then removed directly, without the removedByPlayer and
        // onBlockHarvested hooks the game calls.
        tool.func_179548_a(this, state, pos, player);
        func_217379_c(2001, pos, Block.func_196246_j(state));
        if (!func_217377_a(pos, false)) return false;
        if (canHarvest) {
            player.func_71020_j(0.005F);
            Block.func_220054_a(state, this, pos, te, player, toolCopy);
        }
        int exp = event.getExpToDrop();
        if (exp > 0 && this instanceof ServerWorld sw) state.func_177230_c().func_180637_b(sw, pos, exp);
        return true;
    }

    /**
     * A player right-clicks a block: posts PlayerInteractEvent.RightClickBlock; unless cancelled, calls the block's use.
     */
    public ActionResultType playerUseBlock(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        // The hit point is always the block's centre, and the game's sneak check and held-item use
        // are skipped; only the event and the block's use run.
        Vector3d hitVec = new Vec3(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
        BlockRayTraceResult hit = new BlockRayTraceResult(hitVec, face, immutable(pos), false);
        PlayerInteractEvent.RightClickBlock event = new PlayerInteractEvent.RightClickBlock(player, hand, pos, hit);
        if (MinecraftForge.EVENT_BUS.post(event)) return ActionResultType.PASS;
        BlockState state = func_180495_p(pos);
        return state.func_177230_c().use(state, this, pos, player, hand, hit);
    }

    // ---- sounds, particles, level events: recorded ----

    public void func_184148_a(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // The player argument is ignored, so the record also holds sounds that the game's server
        // would send to everyone except that player.
        recordSound(sound, category.name(), x, y, z, volume, pitch);
    }

    public void func_184133_a(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        recordSound(sound, category.name(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, volume, pitch);
    }

    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        recordSound(sound, category.name(), x, y, z, volume, pitch);
    }

    protected void recordSound(SoundEvent sound, String category, double x, double y, double z, float volume, float pitch) {
        trim(shared.sounds).add(new PlayedSound(sound, category, x, y, z, volume, pitch));
    }

    public void func_195594_a(IParticleData type, double x, double y, double z, double dx, double dy, double dz) {
        // Recorded on server worlds and client views alike, with the speeds dropped; in the game
        // this call does nothing on a server world.
        recordParticle(type, x, y, z, 1);
    }

    protected void recordParticle(IParticleData type, double x, double y, double z, int count) {
        trim(shared.particles).add(new SpawnedParticle(type, x, y, z, count));
    }

    public void func_217379_c(int type, BlockPos pos, int data) {
        trim(shared.events).add(new LevelEvent(type, immutable(pos), data));
    }

    private static <T> List<T> trim(List<T> list) {
        // At 10000 entries the oldest 5000 are dropped before the add, so a list holds at most
        // 10000.
        if (list.size() >= 10000) list.subList(0, 5000).clear();
        return list;
    }

    /** Host/test: what was played, spawned and signalled in this world (shared with its client views). */
    public List<PlayedSound> getPlayedSounds() {
        return shared.sounds;
    }

    public List<SpawnedParticle> getParticles() {
        return shared.particles;
    }

    public List<LevelEvent> getLevelEvents() {
        return shared.events;
    }

    // ---- explosions ----

    public net.minecraft.world.level.Explosion func_217385_a(Entity exploder, double x, double y, double z, float size, Explosion.Mode mode) {
        // Forge's ExplosionEvent.Start is not posted, so no listener can cancel the blast, and it
        // explodes at once even on a client view.
        net.minecraft.world.level.Explosion explosion = new net.minecraft.world.level.Explosion(this, exploder, x, y, z, size, mode);
        explosion.explode();
        return explosion;
    }

    // ---- time, server, misc ----

    public long func_82737_E() {
        return shared.gameTime;
    }

    public long func_72820_D() {
        return shared.dayTime;
    }

    /** Host: set the time of day (game time runs on by itself). */
    public void setDayTime(long time) {
        shared.dayTime = time;
    }

    public boolean func_201670_d() {
        return field_72995_K;
    }

    public Random func_201674_k() {
        return field_73012_v;
    }

    public GameRules func_82736_K() {
        return shared.rules;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RegistryKey<World> func_234923_W_() {
        return (RegistryKey) dimension;
    }

    public MinecraftServer func_73046_m() {
        return server;
    }

    public net.minecraft.world.item.crafting.RecipeManager func_199532_z() {
        return server.m_129894_();
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.world.level.Level: the 1.20 names of World's members, reading the same state (the game is not to be had).
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.level.block.state.BlockState;

public class Level extends net.minecraft.world.World implements LevelAccessor {
    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    private net.minecraft.world.damagesource.DamageSources damageSources;

    protected Level(MinecraftServer server, ResourceKey<Level> dimension) {
        super(server, dimension);
    }

    /** A client view sharing a server world's blocks, tile entities and entities (isClientSide true); F's ClientWorld uses it. */
    protected Level(World serverWorld) {
        super(serverWorld);
    }

    public BlockState m_8055_(BlockPos pos) {
        return func_180495_p(pos);
    }

    public boolean m_7731_(BlockPos pos, net.minecraft.block.BlockState state, int flags) {
        return func_180501_a(pos, state, flags);
    }

    /**
     * Always true in this stub, unlike Minecraft, which answers whether the chunk holding pos is
     * loaded.
     */
    public boolean m_46749_(BlockPos pos) {
        return true;
    }

    /** isEmptyBlock */
    public boolean m_46859_(BlockPos pos) {
        return func_180495_p(pos).func_196958_f();
    }

    /** getMinBuildHeight: the overworld's floor. */
    public int m_141937_() {
        // Fixed for every dimension here, while Minecraft takes it from the dimension type, such
        // as 0 for the nether.
        return -64;
    }

    public void m_46796_(int type, BlockPos pos, int data) {
        func_217379_c(type, pos, data);
    }

    public boolean m_7967_(Entity entity) {
        return func_217376_c(entity);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> clazz, AxisAlignedBB box) {
        return func_175647_a(clazz, box, null);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AxisAlignedBB box, Predicate<? super T> filter) {
        return func_175647_a(clazz, box, filter);
    }

    public net.minecraft.world.entity.Entity m_6815_(int id) {
        return func_73045_a(id) instanceof net.minecraft.world.entity.Entity e ? e : null;
    }

    public net.minecraft.world.entity.player.Player m_46003_(UUID uuid) {
        return func_217371_b(uuid);
    }

    /**
     * Only records the sound and ignores player, whereas Minecraft's server level sends it to
     * nearby players other than that one.
     */
    public void m_6263_(PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundSource category, float volume, float pitch) {
        recordSound(sound, category.name(), x, y, z, volume, pitch);
    }

    public void m_5594_(PlayerEntity player, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        recordSound(sound, category.name(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, volume, pitch);
    }

    public void m_7106_(IParticleData type, double x, double y, double z, double dx, double dy, double dz) {
        func_195594_a(type, x, y, z, dx, dy, dz);
    }

    /** broadcastEntityEvent: the game sends it to the clients' copies; client views share the entity, so nothing to do. */
    public void m_7605_(Entity entity, byte event) {
    }

    public long m_46467_() {
        return func_82737_E();
    }

    public MinecraftServer m_7654_() {
        return func_73046_m();
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public net.minecraft.world.item.crafting.RecipeManager m_7465_() {
        return func_199532_z();
    }

    public net.minecraft.world.damagesource.DamageSources m_269111_() {
        if (damageSources == null) damageSources = new net.minecraft.world.damagesource.DamageSources(net.minecraft.core.RegistryAccess.f_243945_);
        return damageSources;
    }

    /**
     * Any kind but NONE breaks blocks here, while Minecraft decides per kind, MOB following the
     * mobGriefing game rule.
     */
    public net.minecraft.world.level.Explosion m_254849_(Entity exploder, double x, double y, double z, float size, ExplosionInteraction interaction) {
        return func_217385_a(exploder, x, y, z, size, interaction == ExplosionInteraction.NONE ? net.minecraft.world.Explosion.Mode.NONE : net.minecraft.world.Explosion.Mode.BREAK);
    }
}

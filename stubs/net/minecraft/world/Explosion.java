// Stand-in for Minecraft 1.16's net.minecraft.world.Explosion: a plain explosion that hurts entities by distance and breaks weak blocks unless Mode.NONE (the game is not to be had).
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.level.block.state.BlockState;

public class Explosion {
    public enum Mode {
        NONE, BREAK, DESTROY
    }

    protected final World world;
    protected final Entity exploder;
    protected final double x, y, z;
    protected final float size;
    protected final Mode mode;

    public Explosion(World world, Entity exploder, double x, double y, double z, float size, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.mode = mode;
    }

    /** getExplosivePlacedBy: the living entity that caused the explosion, if any. */
    public net.minecraft.world.entity.LivingEntity func_94613_c() {
        return exploder instanceof net.minecraft.world.entity.LivingEntity living ? living : null;
    }

    /**
     * Entities within twice the size (not the exploder) take the game's damage for full exposure,
     * (i*i + i) / 2 * 7 * 2size + 1 with i = 1 - distance / 2size; unless NONE, blocks within the size whose
     * blast resistance is below 3 * size break (BREAK drops them with chance 1/size).
     */
    public void explode() {
        double reach = size * 2.0;
        AxisAlignedBB box = new net.minecraft.world.phys.AABB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
        for (Entity e : world.func_72839_b(exploder, box)) {
            double dx = e.func_226277_ct_() - x, dy = e.func_226278_cu_() - y, dz = e.func_226281_cx_() - z;
            double impact = 1.0 - Math.sqrt(dx * dx + dy * dy + dz * dz) / reach;
            if (impact > 0) e.func_70097_a(DamageSource.func_94539_a(this), (float) (int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
        }
        if (mode == Mode.NONE) return;
        int r = (int) Math.ceil(size);
        for (int bx = -r; bx <= r; bx++)
            for (int by = -r; by <= r; by++)
                for (int bz = -r; bz <= r; bz++) {
                    if (bx * bx + by * by + bz * bz > size * size) continue;
                    net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos((int) Math.floor(x) + bx, (int) Math.floor(y) + by, (int) Math.floor(z) + bz);
                    BlockState state = world.func_180495_p(pos);
                    if (state.func_196958_f() || state.func_185887_b(world, pos) < 0 || state.func_177230_c().func_149638_a() >= size * 3) continue;
                    if (mode == Mode.BREAK && world.field_73012_v.nextFloat() < 1.0F / size)
                        net.minecraft.block.Block.func_220054_a(state, world, pos, world.func_175625_s(pos), exploder, net.minecraft.item.ItemStack.field_190927_a);
                    world.func_217377_a(pos, false);
                }
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.entity.item.ExperienceOrbEntity: an XP orb a player picks up (PlayerXpEvent.PickupXp; the game is not to be had).
package net.minecraft.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.World;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class ExperienceOrbEntity extends net.minecraft.world.entity.Entity {
    public int field_70530_e;
    public int field_70531_b;

    public ExperienceOrbEntity(EntityType<?> type, World world) { super(type, world); }

    public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
        this(EntityType.field_200807_u, world);
        func_70107_b(x, y, z);
        this.field_70177_z = (float) (field_70146_Z.nextDouble() * 360.0);
        func_213293_j((field_70146_Z.nextDouble() * 0.2 - 0.1) * 2.0, field_70146_Z.nextDouble() * 0.2 * 2.0, (field_70146_Z.nextDouble() * 0.2 - 0.1) * 2.0);
        this.field_70530_e = value;
    }

    public int func_70526_d() { return field_70530_e; } // getXpValue

    /** getXPSplit: the largest orb size not above the given XP. */
    public static int func_70527_a(int xp) {
        int[] sizes = {2477, 1237, 617, 307, 149, 73, 37, 17, 7, 3, 1};
        for (int size : sizes) {
            if (xp >= size) return size;
        }
        return 1;
    }

    @Override
    protected void standInTick() {
        super.standInTick();
        moveByMotion();
        Vec3 m = func_213322_ci();
        func_213293_j(m.field_72450_a * 0.98, m.field_72448_b * 0.98, m.field_72449_c * 0.98);
        if (++field_70531_b >= 6000) func_70106_y();
    }

    /** onCollideWithPlayer: PlayerXpEvent.PickupXp (cancel keeps the orb), then the player gets the XP. */
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.field_72995_K || !func_70089_S() || player.field_71090_bL != 0) return;
        if (MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, this))) return;
        player.field_71090_bL = 2;
        if (field_70530_e > 0) player.func_195068_e(field_70530_e);
        func_70106_y();
    }

}

// Stand-in for Minecraft 1.20's net.minecraft.world.entity.item.ItemEntity: a dropped stack that drifts by its motion, ages, and is picked up by players (the game is not to be had).
// Flipped pair: here the 1.16 ItemEntity extends this 1.20 one, so that LivingDropsEvent.getDrops() serves the mod's 1.16 and 1.20 callers without an edit.
package net.minecraft.world.entity.item;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.World;
import net.minecraft.world.phys.Vec3;

public class ItemEntity extends net.minecraft.world.entity.Entity {
    private net.minecraft.world.item.ItemStack stack = to20(ItemStack.field_190927_a);
    public int field_70292_b;
    private int pickupDelay;
    public int lifespan = 6000;

    public ItemEntity(EntityType<?> type, World world) { super(type, world); }

    public ItemEntity(World world, double x, double y, double z) {
        this(net.minecraft.entity.EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        this.field_70177_z = field_70146_Z.nextFloat() * 360.0F;
        func_213293_j(field_70146_Z.nextDouble() * 0.2 - 0.1, 0.2, field_70146_Z.nextDouble() * 0.2 - 0.1);
    }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        func_92058_a(stack);
    }

    private static net.minecraft.world.item.ItemStack to20(ItemStack s) {
        return s instanceof net.minecraft.world.item.ItemStack ? (net.minecraft.world.item.ItemStack) s : s.func_77946_l();
    }

    public net.minecraft.world.item.ItemStack func_92059_d() { return stack; } // getItem
    public void func_92058_a(ItemStack stack) { this.stack = to20(stack); } // setItem
    public void func_174869_p() { pickupDelay = 10; } // setDefaultPickupDelay
    public void func_174867_a(int ticks) { pickupDelay = ticks; } // setPickupDelay
    public boolean func_174874_s() { return pickupDelay > 0; } // cannotPickup

    @Override
    protected void standInTick() {
        super.standInTick();
        if (stack.func_190926_b()) {
            func_70106_y();
            return;
        }
        if (pickupDelay > 0 && pickupDelay != 32767) --pickupDelay;
        moveByMotion();
        Vec3 m = func_213322_ci();
        func_213293_j(m.field_72450_a * 0.98, m.field_72448_b * 0.98, m.field_72449_c * 0.98);
        if (++field_70292_b >= lifespan && !field_70170_p.field_72995_K) func_70106_y();
    }

    /** onCollideWithPlayer: the stack goes into the player's inventory once the pickup delay is over. */
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.field_72995_K || pickupDelay > 0 || !func_70089_S()) return;
        if (player.field_71071_by.func_70441_a(stack) && stack.func_190926_b()) func_70106_y();
        if (stack.func_190926_b()) func_70106_y();
    }

    public net.minecraft.world.item.ItemStack m_32055_() { return func_92059_d(); } // getItem
}

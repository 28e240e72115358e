// Stand-in for Minecraft 1.20's net.minecraft.world.item.BowItem: the bow item (durability 384); letting go of it shoots an arrow as the game does (the game is not to be had).
package net.minecraft.world.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;

public class BowItem extends net.minecraft.world.item.ProjectileWeaponItem {
    public BowItem(Item.Properties properties) {
        super(properties);
    }

    /** onPlayerStoppedUsing: ArrowLooseEvent (charge = ticks drawn, may be changed; cancel shoots nothing), then an arrow at the power of the charge (critical at full draw); one minecraft:arrow from the inventory is needed and used up outside creative. */
    @Override
    public void func_77615_a(net.minecraft.item.ItemStack stack, World world, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof PlayerEntity player)) return;
        boolean creative = player.func_184812_l_();
        net.minecraft.item.ItemStack ammo = ItemStack.field_190927_a;
        for (int i = 0; i < player.field_71071_by.func_70302_i_() && ammo.func_190926_b(); i++) {
            net.minecraft.item.ItemStack s = player.field_71071_by.func_70301_a(i);
            if (s.func_77973_b() == Items.field_151032_g) ammo = s;
        }
        ArrowLooseEvent event = new ArrowLooseEvent(player, stack, world, 72000 - timeLeft, creative || !ammo.func_190926_b());
        if (MinecraftForge.EVENT_BUS.post(event) || (ammo.func_190926_b() && !creative)) return;
        float power = func_185059_b(event.getCharge());
        if (power < 0.1F || world.field_72995_K) return;
        Arrow arrow = new Arrow(world, player);
        arrow.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, power * 3.0F, 1.0F);
        if (power == 1.0F) arrow.func_70243_d(true);
        world.func_217376_c(arrow);
        if (!creative) ammo.func_190918_g(1);
    }

    /** getArrowVelocity: the power of a draw of so many ticks (1 at 20 and more). */
    public static float func_185059_b(int charge) {
        float f = charge / 20.0F;
        f = (f * f + f * 2.0F) / 3.0F;
        return Math.min(f, 1.0F);
    }
}

/*
 * Lets a player right-click with a glass bottle to turn the first experience orb within three
 * blocks into a bottle of experience. Runs only on the server, which also makes the later
 * ServerWorld cast valid.
 */
package com.calvafen.skill.common.event;

import java.util.List;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CommonEvent {

    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        if (event.getWorld().field_72995_K) return;

        PlayerEntity player = event.getPlayer();
        ItemStack heldItem = event.getItemStack();

        // Capture a nearby experience orb into a bottle
        if (heldItem.func_77973_b() == Items.field_151069_bo) {
            double radius = 3.0;
            // The player's bounding box is grown by 3 in every direction, so the reach is measured
            // from the box edges, not the player's centre.
            AxisAlignedBB captureBox = player.func_174813_aQ().func_186662_g(radius);

            List<ExperienceOrbEntity> orbs = event.getWorld().func_217357_a(ExperienceOrbEntity.class, captureBox);

            if (orbs.isEmpty()) return;

            // Only the first orb found is taken, whatever its experience value, so each click
            // makes exactly one bottle.
            ExperienceOrbEntity targetOrb = orbs.get(0);

            // Creative players keep the empty bottle and receive nothing.
            if (!player.func_184812_l_()) {
                if (heldItem.func_190916_E() > 1) {
                    heldItem.func_190918_g(1);
                    // From a stack, one bottle is removed and the result goes to the inventory, or
                    // is dropped if the inventory is full; a single bottle is swapped in place in
                    // the used hand.
                    if (!player.field_71071_by.func_70441_a(new ItemStack(Items.field_151062_by))) {
                        player.func_71019_a(new ItemStack(Items.field_151062_by), false);
                    }
                } else {
                    player.func_184611_a(event.getHand(), new ItemStack(Items.field_151062_by));
                }
            }

            // Sound and ten particles play at the orb's position before the orb is removed.
            event.getWorld().func_184148_a(null, targetOrb.func_226277_ct_(), targetOrb.func_226278_cu_(), targetOrb.func_226281_cx_(), 
                SoundEvents.field_187618_I, SoundCategory.PLAYERS, 1.0f, 1.0f);

            ((ServerWorld) event.getWorld()).func_195598_a(ParticleTypes.field_197632_y, 
                targetOrb.func_226277_ct_(), targetOrb.func_226278_cu_(), targetOrb.func_226281_cx_(), 
                10, 0.2, 0.2, 0.2, 0.1);

            targetOrb.func_70106_y();
            
            // The swing is sent with its update flag set, so other clients see the arm move.
            player.func_226292_a_(event.getHand(), true);
        }
    }
}

/*
 * Implements sword flight on the client: while the IsSwordFlying flag is set the player floats
 * without gravity, steers toward the look direction while holding jump, and coasts to a stop
 * otherwise. Rendering tilts the player model and draws a large sword under them.
 */
package com.calvafen.skill.common.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-only, but for onPlayerFall, which Main registers on both sides since fall damage is the
 * server's. The "IsSwordFlying" flag in persistent data drives every handler here.
 */
@Mod.EventBusSubscriber(modid = "skill", value = Dist.CLIENT)
public class FlightPhysicsEvent {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only the END phase for the local client player is handled, so motion is set after that
        // tick's own movement update.
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ClientPlayerEntity)) {
            return;
        }

        ClientPlayerEntity player = (ClientPlayerEntity) event.player;
        boolean isFlying = player.getPersistentData().func_74767_n("IsSwordFlying");

        if (isFlying) {
            // Gravity is switched off each flying tick and switched back on in any tick the flag
            // is clear.
            player.func_189654_d(true);

            // While jumping, steer the motion gradually toward the look direction
            if (player.field_71158_b.field_187255_c) {
                Vector3d lookVec = player.func_70040_Z();
                Vector3d currentMotion = player.func_213322_ci();

                double flySpeed = 1.5D;

                Vector3d targetMotion = lookVec.func_186678_a(flySpeed);

                double turnSensitivity = 0.08D;
                // Motion moves 8% of the way toward look * 1.5 each tick: from rest looking
                // straight along x it gives 0.12, then 0.12 + (1.5 - 0.12) * 0.08 = 0.2304,
                // approaching 1.5.
                Vector3d newMotion = currentMotion.func_178787_e(targetMotion.func_178788_d(currentMotion).func_186678_a(turnSensitivity));

                player.func_213317_d(newMotion);
            } else {
                Vector3d currentMotion = player.func_213322_ci();
                // Without jump input speed decays by 20% per tick, e.g. 1.0, 0.8, 0.64.
                player.func_213317_d(currentMotion.func_186678_a(0.80D));
            }
        } else {
            player.func_189654_d(false);
        }
    }

    @SubscribeEvent
    public static void renderSwordAndPlayerTilt(RenderPlayerEvent.Pre event) {
        PlayerEntity player = event.getPlayer();

        if (!player.getPersistentData().func_74767_n("IsSwordFlying")) {
            return;
        }

        MatrixStack matrixStack = event.getMatrixStack();
        float partialTicks = event.getPartialRenderTick();

        float pitch = MathHelper.func_219799_g(partialTicks, player.field_70127_C, player.field_70125_A);
        float yaw = MathHelper.func_219799_g(partialTicks, player.field_70760_ar, player.field_70761_aq);

        // Setting the current value equal to the previous one leaves nothing for the walk
        // animation to interpolate, holding the limbs still while flying.
        player.field_70140_Q = player.field_70141_P;

        // Body tilt follows view pitch but is limited to 40 degrees up or down.
        float bodyPitch = MathHelper.func_76131_a(pitch, -40.0F, 40.0F);

        // These rotations come before the push, so they stay on the stack after the pop and tilt
        // the player model that renders next.
        matrixStack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(yaw));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(bodyPitch));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(yaw));

        // Only the sword transforms between push and pop are undone afterwards.
        matrixStack.func_227860_a_();

        // Sword rendered beneath the player
        matrixStack.func_227863_a_(Vector3f.field_229180_c_.func_229187_a_(yaw));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0F));
        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-45.0F));
        // The sword is laid flat under the player, turned 45 degrees and drawn at 2.5 times normal
        // size.
        matrixStack.func_227862_a_(2.5F, 2.5F, 2.5F);

        Minecraft.func_71410_x().func_175599_af().func_229110_a_(
                new ItemStack(Items.field_151010_B),
                ItemCameraTransforms.TransformType.FIXED,
                event.getLight(),
                OverlayTexture.field_229196_a_,
                matrixStack,
                event.getBuffers()
        );

        matrixStack.func_227865_b_();
    }

    public static void onPlayerFall(LivingFallEvent event) {
        if (event.getEntityLiving() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntityLiving();
            if (player.getPersistentData().func_74767_n("IsSwordFlying")) {
                event.setDistance(0.0F);
            }
        }
    }
}

/*
 * Handles an empty request from the client on the server: the sending player is teleported to one
 * of their own moving swords, and that sword is then frozen in place. The packet carries no
 * payload, so the decode constructor and encode do nothing. All the work happens in one task
 * queued by handle, in this order: the sword search, the landing-space check with up to two
 * one-block lifts, the effects and teleport, and finally stopping the sword.
 */
package com.calvafen.skill.api.network.skill.cts;

import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * 逻辑：瞬移至一把自己的飞行飞剑处，并将该飞剑设为静止态（悬浮）。
 */
public class C2SEnderWarpPacket {

    public C2SEnderWarpPacket() {
    }

    /**
     * Decoding constructor. It reads nothing because encode writes nothing, and the two must stay
     * matched.
     */
    public C2SEnderWarpPacket(PacketBuffer buf) {
    }

    public void encode(PacketBuffer buf) {
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The world and its entities are changed only inside this queued task, which runs on the
        // main server thread; the network thread only schedules it.
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            // Without a sending player there is nobody to move, so the task ends.
            if (player == null) return;

            double searchRadius = 64.0;
            AxisAlignedBB searchBox = player.func_174813_aQ().func_186662_g(searchRadius);

            // 1. 寻找飞剑 (必须 Owner 是自己 且 不是静止)
            List<SurroundSwordEntity> flyingSwords = player.field_70170_p.func_175647_a(SurroundSwordEntity.class, searchBox,
                    sword -> sword.getOwner() == player && !sword.isStatic());

            if (!flyingSwords.isEmpty()) {
                // The first entry of the list returned by the world query is taken, which is not
                // necessarily the nearest sword.
                SurroundSwordEntity targetSword = flyingSwords.get(0);
                ServerWorld serverWorld = (ServerWorld) player.field_70170_p;

                // 计算挂载点
                double targetX = targetSword.func_226277_ct_();
                double targetY = targetSword.func_226278_cu_();
                double targetZ = targetSword.func_226281_cx_();

                // Shifts the player's current box by the offset from player to sword, so the check
                // tests exactly the space the player would occupy after the teleport.
                AxisAlignedBB targetBox = player.func_174813_aQ().func_72317_d(targetX - player.func_226277_ct_(), targetY - player.func_226278_cu_(), targetZ - player.func_226281_cx_());
                boolean isSafe = serverWorld.func_226665_a__(player, targetBox);

                if (!isSafe) {
                    // 简单的向上抬高逻辑 (尝试2格)
                    for (int i = 1; i <= 2; i++) {
                        // Each pass lifts the box one more block, so the second pass tests two
                        // blocks up; adding i to targetY matches that total, +1 on the first pass
                        // or +2 on the second.
                        targetBox = targetBox.func_72317_d(0, 1, 0);
                        if (serverWorld.func_226665_a__(player, targetBox)) {
                            targetY += i;
                            isSafe = true;
                            break;
                        }
                    }
                }

                // 2. 执行瞬移逻辑
                if (isSafe) {
                    // [出发点特效]
                    player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.0F, 1.0F);
                    serverWorld.func_195598_a(ParticleTypes.field_197599_J, player.func_226277_ct_(), player.func_226278_cu_() + 1.0, player.func_226281_cx_(), 50, 0.5, 0.5, 0.5, 0.1);

                    // 玩家传送
                    player.func_70634_a(targetX, targetY, targetZ);

                    // [到达点特效]
                    player.field_70170_p.func_184148_a(null, targetX, targetY, targetZ, SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.0F, 1.0F);
                    serverWorld.func_195598_a(ParticleTypes.field_197599_J, targetX, targetY + 1.0, targetZ, 50, 0.5, 0.5, 0.5, 0.1);

                } else {
                    // 空间不足，仅播放音效
                    player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), SoundEvents.field_187646_bt, SoundCategory.PLAYERS, 1.0F, 1.0F);
                }

                // 3. 飞剑变为静止态 (Static)
                targetSword.func_213293_j(0, 0, 0);
                // This runs whether or not the teleport happened, so a blocked warp still stops
                // the sword; static swords are filtered out of the search, so it will not be
                // picked again.
                targetSword.setStatic();
            }
        });
        // The packet is marked handled at once on the network thread, while the queued work runs
        // later.
        ctx.get().setPacketHandled(true);
    }
}

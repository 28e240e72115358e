/*
 * Client-to-server request to launch swords that are orbiting the sender. The client sends an item
 * id, a speed and an all-or-one flag. On the server thread, the handler checks the sender and the
 * speed, then collects nearby orbiting swords owned by the sender. It launches either all of them
 * or only the first, and then plays a sound.
 */
package com.calvafen.skill.api.network.click;

import com.calvafen.skill.common.entities.roundsword.SurroundSwordEntity;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkEvent;

public class C2SShootSurroundSwordPacket {
    private final String itemId; // 武器ID
    private final float speed;   // 射击速度
    private final boolean shootAll; // 是否发射全部（true=所有，false=单把）
    // 技能发出的速度即上限，超出的包视为篡改
    private static final float MAX_SPEED = 2.0F;

    // 客户端构造
    public C2SShootSurroundSwordPacket(String itemId, float speed, boolean shootAll) {
        this.itemId = itemId;
        this.speed = speed;
        this.shootAll = shootAll;
    }

    // 解码构造
    public C2SShootSurroundSwordPacket(PacketBuffer buf) {
        // Reads must mirror encode exactly: string, then float, then boolean.
        this.itemId = buf.func_218666_n();
        this.speed = buf.readFloat();
        this.shootAll = buf.readBoolean();
    }

    // 编码（写入Buf）
    public void encode(PacketBuffer buf) {
        buf.func_180714_a(itemId);
        buf.writeFloat(speed);
        buf.writeBoolean(shootAll);
    }

    // 服务端处理方法
    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayerEntity player = ctx.getSender();
            // The range test is written as a negated conjunction so that NaN also fails, since
            // every comparison with NaN is false. For example, a speed of 2.5 or -1 drops the
            // packet without a reply.
            if (player == null || !player.func_70089_S() || !(speed >= 0 && speed <= MAX_SPEED)) return;
            ServerWorld world = player.func_71121_q();

            // 1. 查找玩家周围10格内属于该玩家的SurroundSwordEntity
            List<SurroundSwordEntity> orbitingSwords = world.func_175647_a(
                    SurroundSwordEntity.class,
                    player.func_174813_aQ().func_186662_g(10.0D), // 获取玩家身边10格的范围
                    // 过滤条件：环绕状态 + 属于该玩家
                    (e) -> (e.getState() == 0) && e.getOwner() == player

            );

            // 2. 无剑直接返回
            if (orbitingSwords.isEmpty()) {
                return;
            }

            // 3. 发射逻辑（全部/单把）
            if (shootAll) {
                // 发射所有匹配的飞剑
                orbitingSwords.forEach(orbitingSword ->
                        orbitingSword.shoot(player, speed)
                );
            } else {
                // 发射单把（自动选择范围内第一把，无需额外目标ID）
                SurroundSwordEntity sword = orbitingSwords.get(0);

                sword.shoot(player, speed);
            }

            // 4. 发射音效
            world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                    SoundEvents.field_203274_ip, SoundCategory.PLAYERS, 1.0F, 1.0F);
        });
        // Marked handled at once; the queued work runs later on the server thread.
        ctx.setPacketHandled(true);
    }
}

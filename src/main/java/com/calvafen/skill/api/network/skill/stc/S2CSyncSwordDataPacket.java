/*
 * Copies one player's stored-sword data from the server into the client-side copy of that player,
 * found by entity id. The packet holds an int id and a CompoundTag, written and read in that
 * order. On the client's main thread it looks the id up in the current world. If the id names a
 * Player and the tag is non-null, it overwrites StoredDiamondSwords and FlyingSwordsCount in that
 * entity's persistent data.
 */
package com.calvafen.skill.api.network.skill.stc;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class S2CSyncSwordDataPacket {
    private final int playerId;
    private final CompoundTag swordData;

    // 构造函数
    public S2CSyncSwordDataPacket(int playerId, CompoundTag swordData) {
        this.playerId = playerId;
        this.swordData = swordData;
    }

    // 解码（接收数据时调用）
    public S2CSyncSwordDataPacket(FriendlyByteBuf buf) {
        this.playerId = buf.readInt();
        this.swordData = buf.m_130260_();
    }

    // 编码（发送数据时调用）
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(this.playerId);
        buf.m_130079_(this.swordData);
    }

    // 处理数据包（在客户端执行）
    public void handle(Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91073_ != null) {
                // 1. 按 ID 找到目标实体
                Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(this.playerId);

                // An id that is absent from the client world, or that names a non-player entity,
                // is ignored.
                if (entity instanceof Player) {
                    // 修改客户端实体上的数据
                    CompoundTag persistentData = entity.getPersistentData();
                    // A null tag leaves both keys on the client entity as they were.
                    if (this.swordData != null) {
                        // 覆盖客户端身上的剑数据，没有剑列表时移除
                        if (swordData.m_128425_("StoredDiamondSwords", 9)) {
                            persistentData.m_128365_("StoredDiamondSwords", swordData.m_128437_("StoredDiamondSwords", 10));
                        } else {
                            persistentData.m_128473_("StoredDiamondSwords");
                        }
                        // The count is written whether or not the list was copied.
                        persistentData.m_128405_("FlyingSwordsCount", swordData.m_128451_("FlyingSwordsCount"));
                    }
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}

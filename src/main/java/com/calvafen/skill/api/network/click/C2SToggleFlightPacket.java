/*
 * Client-to-server message with no payload that toggles sword flight for the sender. The state
 * lives in the player's persistent NBT: the flag IsSwordFlying, plus the mounted item under
 * SwordMountItem. Turning on requires the expected held item, stores it in NBT, takes one from the
 * hand and tells the client to fly. Turning off restores the saved stack to the inventory, or
 * hands it to the fallback call, and tells the client to land.
 */
package com.calvafen.skill.api.network.click;

import com.calvafen.skill.api.network.PacketHandler;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class C2SToggleFlightPacket {

    /**
     * Nothing is written or read, because the handler decides which way to toggle from server-side
     * NBT alone.
     */
    public static void encode(C2SToggleFlightPacket msg, PacketBuffer buf) {}
    public static C2SToggleFlightPacket decode(PacketBuffer buf) { return new C2SToggleFlightPacket(); }

    public static void handle(C2SToggleFlightPacket msg, Supplier<NetworkEvent.Context> ctxSupplier) {
        NetworkEvent.Context ctx = ctxSupplier.get();
        ctx.enqueueWork(() -> {
            ServerPlayerEntity player = ctx.getSender();
            if (player != null) {
                CompoundNBT data = player.getPersistentData();
                // A missing key reads as false, so a player who has never flown starts in the
                // enable branch.
                boolean isCurrentlyFlying = data.func_74767_n("IsSwordFlying");

                if (!isCurrentlyFlying) {
                    // --- 启动逻辑 ---
                    ItemStack handItem = player.func_184614_ca();

                    // 检查是否持有飞剑
                    if (handItem.func_77973_b() == Items.field_151010_B) {
                        // 记录原始物品
                        data.func_218657_a("SwordMountItem", handItem.func_77955_b(new CompoundNBT()));
                        // The stack is saved first, because shrinking a one-item stack empties it
                        // and the snapshot would then hold nothing.
                        handItem.func_190918_g(1);
                        data.func_74757_a("IsSwordFlying", true);

                        // 【重要】立即向该玩家发送同步包，让他原地起飞
                        PacketHandler.HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
                                new S2CSyncFlightPacket(true));

                        // 播放效果
                        player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                                SoundEvents.field_187802_ec, SoundCategory.PLAYERS, 1.0f, 2.0f);
                    }
                } else {
                    // --- 关闭逻辑 ---
                    data.func_74757_a("IsSwordFlying", false);

                    // The flag above is cleared whether or not a saved item exists, so landing
                    // always goes through.
                    if (data.func_74764_b("SwordMountItem")) {
                        ItemStack savedSword = ItemStack.func_199557_a(data.func_74775_l("SwordMountItem"));
                        // When adding to the inventory reports failure, the stack is passed to the
                        // player's fallback call instead, so the item is not silently discarded.
                        if (!player.field_71071_by.func_70441_a(savedSword)) {
                            player.func_71019_a(savedSword, false);
                        }
                        // Removing the key means a later toggle cannot give the same item back a
                        // second time.
                        data.func_82580_o("SwordMountItem");
                    }

                    // 【重要】立即向该玩家发送同步包，让他立刻落地
                    PacketHandler.HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
                            new S2CSyncFlightPacket(false));
                }
            }
        });
        ctx.setPacketHandled(true);
    }
}

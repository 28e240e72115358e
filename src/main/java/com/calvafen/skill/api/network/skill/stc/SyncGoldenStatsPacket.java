/*
 * Each packet carries three doubles to the client, which stores them in the local player's
 * persistent data under GoldenFinalDmg, GoldenFinalRes and GoldenHealthBonus. They are queued onto
 * the main thread and applied only on the client dist.
 */
package com.calvafen.skill.api.network.skill.stc;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

// 伤害、减伤与生命加成同步
public class SyncGoldenStatsPacket {
    /**
     * The field order is also the wire order: toBytes and the reading constructor both go damage,
     * resistance, health, so a new field has to be added to both in the same place.
     */
    private final double finalDmg, finalRes, bonusHp;

    public SyncGoldenStatsPacket(double dmg, double res, double hp) {
        this.finalDmg = dmg; this.finalRes = res; this.bonusHp = hp;
    }

    public SyncGoldenStatsPacket(FriendlyByteBuf buf) {
        this.finalDmg = buf.readDouble(); this.finalRes = buf.readDouble(); this.bonusHp = buf.readDouble();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(finalDmg); buf.writeDouble(finalRes); buf.writeDouble(bonusHp);
    }

    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            // With no local player yet, the three values are dropped rather than kept for later.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128347_("GoldenFinalDmg", finalDmg);
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128347_("GoldenFinalRes", finalRes);
                Minecraft.m_91087_().f_91074_.getPersistentData().m_128347_("GoldenHealthBonus", bonusHp);
            }
        }));
        ctx.setPacketHandled(true);
        // The method returns true in addition to marking the packet handled.
        return true;
    }
}

/*
 * Works out each player's position change and the change of that change once per server tick at
 * the END phase. Results are kept in static maps keyed by UUID for other code to read through
 * getSpeed and getAcceleration.
 */
package com.calvafen.skill.common.event.skills;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerSpeedTracker {
    private static final Map<UUID, Vec3> LAST_POS = new HashMap<>(); // 上一帧位置
    private static final Map<UUID, Vec3> VELOCITY = new HashMap<>(); // 当前速度
    private static final Map<UUID, Vec3> ACCELERATION = new HashMap<>(); // 当前加速度

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;

        Player player = event.player;
        UUID uuid = player.m_20148_();
        Vec3 currentPos = player.m_20182_();

        // 计算速度（当前-上一帧）
        Vec3 lastPos = LAST_POS.getOrDefault(uuid, currentPos);
        // On a player's first tracked tick the last position defaults to the current one, so
        // velocity starts at zero.
        Vec3 currentVel = currentPos.m_82546_(lastPos);

        // 计算加速度（当前速度-上一速度）
        Vec3 lastVel = VELOCITY.getOrDefault(uuid, Vec3.f_82478_);
        // If x goes 0 to 0.3 and then 0.3 to 0.7, velocity is 0.3 and then 0.4, so acceleration on
        // the second tick is 0.1.
        Vec3 currentAcc = currentVel.m_82546_(lastVel);

        // 更新数据
        LAST_POS.put(uuid, currentPos);
        VELOCITY.put(uuid, currentVel);
        ACCELERATION.put(uuid, currentAcc);
    }

    /**
     * 获取玩家精准速度（方块/tick）
     */
    public static double getSpeed(Player player) {
        // Players with no entry yet read as 0 for both speed and acceleration.
        Vec3 vel = VELOCITY.getOrDefault(player.m_20148_(), Vec3.f_82478_);
        return vel.m_82553_(); // 速度绝对值
    }

    /**
     * 获取玩家精准加速度（方块/tick²）
     */
    public static double getAcceleration(Player player) {
        Vec3 acc = ACCELERATION.getOrDefault(player.m_20148_(), Vec3.f_82478_);
        return acc.m_82553_(); // 加速度绝对值
    }
}

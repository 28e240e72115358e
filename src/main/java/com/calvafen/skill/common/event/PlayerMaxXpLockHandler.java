/*
 * Holds players at a fixed experience cap of Integer.MAX_VALUE, both through events and by direct
 * field checks. The two highest-priority XP handlers cancel changes that would reach or pass the
 * cap. The tick handler and the clone handler catch levels set without those events, including a
 * negative level, which is also pinned to the cap. Every path ends in lockPlayerToMax, which
 * writes the same three fields.
 */
package com.calvafen.skill.common.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 1. 拦截原版加经验的入口（Cancel 事件并手动接管），防止经验等级溢出。
 * 2. 玩家克隆时同步满级状态。
 */
@Mod.EventBusSubscriber(modid = "skill")
public class PlayerMaxXpLockHandler {

    /**
     * No int can exceed this value, so every ">= MAX_LEVEL" check on an int level only matches
     * when the level equals it.
     */
    public static final int MAX_LEVEL = Integer.MAX_VALUE;

    // ========================================================
    // 1. 经验与升级核心拦截 (Cancel 接管模式)
    // ========================================================

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onXpChange(PlayerXpEvent.XpChange event) {
        Player player = event.getEntity();
        // Points are only blocked once the level is already at the cap; below it the change goes
        // through normally.
        if (player != null && player.f_36078_ >= MAX_LEVEL) {
            event.setCanceled(true);  // 取消这次经验变化
            lockPlayerToMax(player);
        }
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLevelChange(PlayerXpEvent.LevelChange event) {
        Player player = event.getEntity();
        if (player == null) return;

        // Level drops for a capped player (change of 0 or less) are not blocked by the first check
        // and fall through to the long comparison below.
        int currentLvl = player.f_36078_;
        int change = event.getLevels();

        // 如果玩家已经是满级，且试图继续升级
        if (currentLvl >= MAX_LEVEL && change > 0) {
            event.setCanceled(true);
            lockPlayerToMax(player);
            return;
        }

        // 防溢出拦截 (正数溢出变负数)
        long projectedLvl = (long) currentLvl + change;
        // Adding as a long keeps the sum from wrapping. A level of Integer.MAX_VALUE - 1 plus 5
        // counts as past the cap, not as a negative int. A result below zero is left to the game.
        if (projectedLvl >= MAX_LEVEL) {
            event.setCanceled(true);
            lockPlayerToMax(player);
        }
    }

    // ========================================================
    // 2. 玩家固定状态与存档保护
    // ========================================================

    // 主动压制机制：每 tick 检查一次，针对无法被事件拦截的直接等级修改
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // 确保只在服务端、末尾阶段运行一次
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().f_46443_) {
            Player player = event.player;
            // A negative level is pinned to the cap rather than reset, on the same server-side END
            // phase each tick.
            if (player.f_36078_ < 0 || player.f_36078_ >= MAX_LEVEL) {
                lockPlayerToMax(player);
            }
        }
    }

    // 数据克隆同步：玩家死亡重生(或从末地返回)时，将满级状态同步给新实体
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player newPlayer = event.getEntity();

        // 如果原始实体等级满了，或者出现了数据问题，强行同步给新生成的克隆体
        if (original.f_36078_ >= MAX_LEVEL || original.f_36078_ < 0) {
            // Only the new entity is written; the original's values are just read to decide.
            lockPlayerToMax(newPlayer);
        }
    }

    // 封装锁死逻辑：确保原版底层的所有经验数值全部固定在最大值
    public static void lockPlayerToMax(Player player) {
        // Both level-type fields are set to the cap and the float progress field to 0, so repeated
        // calls leave the same values.
        player.f_36078_ = MAX_LEVEL;
        player.f_36079_ = MAX_LEVEL;
        player.f_36080_ = 0.0f;
    }
}

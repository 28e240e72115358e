/*
 * Runs a shield charge that other code starts with startCharge, stored as a UUID to
 * remaining-ticks map. Each END-phase server tick counts the charge down and shows particles. It
 * then checks a box around the player for living entities; the first tick with any contact damages
 * and stuns every entity in it. That tick also ends the charge and stops the player's horizontal
 * movement.
 */
package com.calvafen.skill.common.event.skills;

import com.calvafen.skill.common.init.EffectInit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShieldSkillEventHandler {

    // 在服务端内存中挂载蓄力中的玩家与持续时间 (UUID -> 剩余 Ticks)
    private static final Map<UUID, Integer> CHARGING_PLAYERS = new HashMap<>();

    /**
     * Calling this again for a player already charging replaces the remaining ticks instead of
     * adding to them.
     */
    public static void startCharge(ServerPlayer player, int ticks) {
        CHARGING_PLAYERS.put(player.m_20148_(), ticks);
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        ServerPlayer player = (ServerPlayer) event.player;
        UUID uuid = player.m_20148_();

        if (CHARGING_PLAYERS.containsKey(uuid)) {
            int ticksLeft = CHARGING_PLAYERS.get(uuid);

            // A charge of 20 is active on 20 ticks (20 down to 1) and is removed on the 21st, when
            // it reads 0.
            if (ticksLeft <= 0) {
                CHARGING_PLAYERS.remove(uuid);
                return;
            }

            CHARGING_PLAYERS.put(uuid, ticksLeft - 1);

            // 蓄力期间生成粒子
            ((ServerLevel) player.m_9236_()).m_8767_(ParticleTypes.f_123796_,
                    player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(),
                    3, 0.2, 0.1, 0.2, 0.0);

            // 基于自身碰撞箱扩大检测
            AABB hitBox = player.m_20191_().m_82377_(0.8, 0.2, 0.8);

            // The player's own box is widened by 0.8 on each horizontal side and 0.2 vertically;
            // the player itself and entities failing m_6084_ are excluded.
            List<LivingEntity> targets = player.m_9236_().m_6443_(LivingEntity.class, hitBox,
                    e -> e != player && e.m_6084_());

            if (!targets.isEmpty()) {
                for (LivingEntity target : targets) {
                    target.m_6469_(player.m_9236_().m_269111_().m_269075_(player), 2.0F);

                    // 直接赋予 5 秒晕眩
                    target.m_7292_(new MobEffectInstance(EffectInit.STUN.get(), 100, 0, false, true));
                }

                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11668_, SoundSource.PLAYERS, 0.6F, 1.5F);

                // Removing the entry after the first contact means one charge can strike only
                // once.
                CHARGING_PLAYERS.remove(uuid);

                // 发动后强行刹车，并将速度同步给客户端
                player.m_20334_(0.0, player.m_20184_().f_82480_, 0.0);
                // Horizontal motion is zeroed while vertical motion is kept, and the flag plus the
                // motion packet push the new velocity to the player's client.
                player.f_19812_ = true;
                player.f_8906_.m_9829_(new ClientboundSetEntityMotionPacket(player));
            }
        }
    }
}

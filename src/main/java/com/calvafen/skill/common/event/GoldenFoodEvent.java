/*
 * Applies golden food effects when a server player finishes using an item. Lasting bonuses live in
 * the player's persistent NBT under GoldenFinalDmg, GoldenFinalRes, GoldenHealthBonus and
 * GoldenPotatoAuraEndTime. After each finished use the three stat values go to the client in a
 * SyncGoldenStatsPacket. The hurt handler turns them into flat damage changes, and the clone
 * handler carries them to the new player entity and rebuilds max health. The tick handler runs the
 * potato aura until its stored end time; that end time is not carried over on clone.
 */
package com.calvafen.skill.common.event;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.stc.SyncGoldenStatsPacket;
import com.calvafen.skill.common.init.ItemInit;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class GoldenFoodEvent {

    @SubscribeEvent
    public static void onFoodEaten(LivingEntityUseItemEvent.Finish event) {
        // Client-side uses and entities that are not a ServerPlayer are ignored.
        if (event.getEntity().m_9236_().f_46443_ || !(event.getEntity() instanceof ServerPlayer player)) return;
        ItemStack stack = event.getItem();
        Item item = stack.m_41720_();
        RandomSource rand = player.m_9236_().f_46441_;

        if (item == ItemInit.GOLDEN_BREAD.get()) {
            player.m_5634_(player.m_21233_()); // 补满血
        } else if (item == ItemInit.GOLDEN_POTATO.get()) {
            // 记录光环结束的世界时间 (当前时间 + 600 ticks = 30秒)
            player.getPersistentData().m_128356_("GoldenPotatoAuraEndTime", player.m_9236_().m_46467_() + 600L);
        } else if (item == ItemInit.GOLDEN_BEETROOT.get()) {
            // A 25% chance to add 1 flat damage reduction. A missing key reads as 0, so the first
            // success stores 1.0.
            if (rand.m_188501_() < 0.25f) {
                double currentRes = player.getPersistentData().m_128459_("GoldenFinalRes");
                player.getPersistentData().m_128347_("GoldenFinalRes", currentRes + 1.0);
            }
        } else if (item == ItemInit.BAKED_GOLDEN_POTATO.get()) {
            // A 50% chance to add 1 flat bonus damage, with no cap on repeats.
            if (rand.m_188501_() < 0.5f) {
                double currentDmg = player.getPersistentData().m_128459_("GoldenFinalDmg");
                player.getPersistentData().m_128347_("GoldenFinalDmg", currentDmg + 1.0);
            }
        } else if (item == ItemInit.GOLDEN_BEETROOT_SOUP.get()) {
            // If the attribute is absent, neither the bonus nor the heal is applied.
            AttributeInstance maxHealth = player.m_21051_(Attributes.f_22276_);
            if (maxHealth != null) {
                double bonus = player.getPersistentData().m_128459_("GoldenHealthBonus");
                player.getPersistentData().m_128347_("GoldenHealthBonus", bonus + 1.0);
                // Each soup adds 1 to the m_22115_ value, uncapped. GoldenHealthBonus keeps the
                // running total so clone can rebuild it.
                maxHealth.m_22100_(maxHealth.m_22115_() + 1.0);
                player.m_5634_(1.0f); // 回复半颗心
            }
        } else if (item == ItemInit.GOLDEN_COOKIE_W.get()) {
            // Adds to the amount already present, so repeated cookies stack without a cap.
            player.m_7911_(player.m_6103_() + 10.0f);
        } else if (item == ItemInit.GOLDEN_COOKIE_C.get()) {
            applyAllPositiveBuffs(player, 0, 1200);
        } else if (item == ItemInit.GOLDEN_COOKIE.get()) {
            player.m_7911_(player.m_6103_() + 20.0f);
            // Amplifier 1 for 2400 ticks: level II for 120 seconds.
            applyAllPositiveBuffs(player, 1, 2400);
        }

        // Values are re-read after the branch so the packet carries any change just made. This
        // runs after every finished use, golden or not.
        double currentDmg = player.getPersistentData().m_128459_("GoldenFinalDmg");
        double currentRes = player.getPersistentData().m_128459_("GoldenFinalRes");
        double bonusHp = player.getPersistentData().m_128459_("GoldenHealthBonus");
        PacketHandler.sendToClient(player, new SyncGoldenStatsPacket(currentDmg, currentRes, bonusHp));
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // 金甜菜根：减少伤害
        if (event.getEntity() instanceof Player victim) {
            double finalRes = victim.getPersistentData().m_128459_("GoldenFinalRes");
            if (finalRes > 0) {
                // Resistance is subtracted and clamped at 0 before the attacker bonus is added.
                // For example, 3 damage with resistance 5 becomes 0, and an attacker bonus of 2
                // then raises it to 2.
                float newDamage = Math.max(0, event.getAmount() - (float) finalRes);
                event.setAmount(newDamage);
            }
        }
        // 金烤土豆：增加伤害
        if (event.getSource().m_7639_() instanceof Player attacker) {
            double finalDmg = attacker.getPersistentData().m_128459_("GoldenFinalDmg");
            if (finalDmg > 0) {
                // The bonus also applies to non-player victims. A player hitting a player gets
                // both steps.
                event.setAmount(event.getAmount() + (float) finalDmg);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player newPlayer = event.getEntity();
        // Each value is copied only if present, so players who never gained one get no key.
        if (original.getPersistentData().m_128441_("GoldenFinalRes"))
            newPlayer.getPersistentData().m_128347_("GoldenFinalRes", original.getPersistentData().m_128459_("GoldenFinalRes"));
        if (original.getPersistentData().m_128441_("GoldenFinalDmg"))
            newPlayer.getPersistentData().m_128347_("GoldenFinalDmg", original.getPersistentData().m_128459_("GoldenFinalDmg"));
        if (original.getPersistentData().m_128441_("GoldenHealthBonus")) {
            double bonusHealth = original.getPersistentData().m_128459_("GoldenHealthBonus");
            newPlayer.getPersistentData().m_128347_("GoldenHealthBonus", bonusHealth);
            AttributeInstance maxHealth = newPlayer.m_21051_(Attributes.f_22276_);
            if (maxHealth != null) {
                // Max health is rebuilt as 20 plus the stored bonus rather than copied; five soups
                // give 25.
                maxHealth.m_22100_(20.0 + bonusHealth);
                // 如果是死亡重生，补满血；如果是维度传送，保持原血量
                if (event.isWasDeath()) newPlayer.m_21153_(newPlayer.m_21233_());
                else newPlayer.m_21153_(original.m_21223_());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // 只在服务端且 Tick 结束时执行
        if (event.phase != TickEvent.Phase.END || event.player.m_9236_().f_46443_) return;
        
        Player player = event.player;
        // 获取记录的光环结束时间 (0 代表没有光环)
        long auraEndTime = player.getPersistentData().m_128454_("GoldenPotatoAuraEndTime");
        
        // 光环尚未结束时生效
        if (auraEndTime > player.m_9236_().m_46467_()) {
            // Reaches entities whose boxes touch the player's box grown by 5 on each side. Only
            // those implementing Enemy are pushed.
            AABB boundingBox = player.m_20191_().m_82400_(5.0); 
            List<LivingEntity> nearbyEntities = player.m_9236_().m_45976_(LivingEntity.class, boundingBox);
            for (LivingEntity entity : nearbyEntities) {
                // 检查 Enemy 及其子类
                if (entity instanceof Enemy) {
                    // The direction runs from player to enemy. Only its x and z parts are kept,
                    // scaled by 0.8, with a fixed upward 0.3.
                    Vec3 pushDirection = entity.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                    entity.m_20334_(pushDirection.f_82479_ * 0.8, 0.3, pushDirection.f_82481_ * 0.8);
                    entity.f_19864_ = true; 
                }
            }
            // 环绕粒子
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                // One particle per tick, 1.0 above the player's position, with a spread of 0.5 on
                // each axis and speed 0.
                serverLevel.m_8767_(ParticleTypes.f_123748_, player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(), 1, 0.5, 0.5, 0.5, 0.0);
            }
        }
    }

    /**
     * Gives the same eight effects with one shared amplifier and duration. Amplifier 0 means level
     * I.
     */
    private static void applyAllPositiveBuffs(Player player, int amplifier, int duration) {
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, duration, amplifier));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, duration, amplifier));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, duration, amplifier));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19600_, duration, amplifier));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, duration, amplifier));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, duration, amplifier));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19608_, duration, amplifier));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19611_, duration, amplifier));
    }
}

/*
 * Forge event handlers that turn mining, dealing damage and damage stopped by armor into
 * experience through TinkerLevelingHelper, only for server-side players whose skill data has
 * "tic:tic_level_up" active under "tconstruct". Protection is measured in two steps: the hurt
 * event records the raw amount per player in INCOMING_DAMAGE, and the later damage event, which
 * Forge fires after armor and similar reductions, takes that record out and pays XP for the
 * difference.
 */
package com.calvafen.skill.common.event.skills;

import com.calvafen.skill.libs.util.TinkerLevelingHelper;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill")
public class TinkerLevelingEvents {

    /**
     * Raw hurt amount per player UUID; written on hurt and removed by the matching damage event,
     * so each record is used at most once.
     */
    private static final Map<UUID, Float> INCOMING_DAMAGE = new ConcurrentHashMap<>();

    // 进行方块采掘时
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer)) return;
        ServerPlayer player = (ServerPlayer) event.getPlayer();
        ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);

        if (!cap.isActive("tconstruct", new ResourceLocation("tic:tic_level_up")))
            return;

        BlockState state = event.getState();
        ItemStack heldItem = player.m_21205_();

        float hardness = state.m_60800_(player.m_9236_(), event.getPos());
        // Negative hardness, as for unbreakable blocks, ends the handler with no XP.
        if (hardness < 0) return;

        int tierMultiplier = 1;

        // The tags are tested from highest multiplier down, so a block in several of them gets the
        // first match; a block in none keeps 1.
        if (state.m_204336_(BlockTags.f_144284_)) tierMultiplier = 4;
        else if (state.m_204336_(BlockTags.f_144285_)) tierMultiplier = 3;
        else if (state.m_204336_(BlockTags.f_144286_)) tierMultiplier = 2;


        int wearMultiplier = 1;

        // Truncates toward zero, then floors at 1: hardness 3.0 with multiplier 3 gives 9, while
        // hardness 0.4 with multiplier 1 gives 0 and is raised to 1. wearMultiplier is always 1
        // here, so it leaves the product unchanged.
        int totalXp = Math.max(1, (int)(hardness * tierMultiplier * wearMultiplier));
        TinkerLevelingHelper.grantSharedXp(player, heldItem, totalXp);
    }

    @SubscribeEvent
    public static void onPlayerHurt(LivingHurtEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer)) return;
        ServerPlayer player = (ServerPlayer) event.getEntity();
        ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);
        if (!cap.isActive("tconstruct", new ResourceLocation("tic:tic_level_up")))
            return;

        INCOMING_DAMAGE.put(player.m_20148_(), event.getAmount());
    }

    @SubscribeEvent
    public static void onPlayerDamage(LivingDamageEvent event) {
        // 处理玩家造成的伤害
        if (event.getSource().m_7639_() instanceof ServerPlayer) {
            ServerPlayer attacker = (ServerPlayer) event.getSource().m_7639_();
            ISkillData cap = attacker.getCapability(SkillProvider.SKILL_CAP).orElse(null);
            if (cap.isActive("tconstruct", new ResourceLocation("tic:tic_level_up"))) {
                // The cast truncates, so 5.7 damage grants 5 XP and anything below 1 grants 0.
                int damageDealt = (int) event.getAmount();
                TinkerLevelingHelper.grantSharedXp(attacker, attacker.m_21205_(), damageDealt);
            }
        }

        // 处理玩家承受的伤害
        if (event.getEntity() instanceof ServerPlayer) {
            ServerPlayer victim = (ServerPlayer) event.getEntity();
            ISkillData cap = victim.getCapability(SkillProvider.SKILL_CAP).orElse(null);
            if (!cap.isActive("tconstruct", new ResourceLocation("tic:tic_level_up")))
                return;

            // 获取原始伤害值
            Float originalDamage = INCOMING_DAMAGE.remove(victim.m_20148_());
            // Null when no hurt record exists for this player; remove() has already cleared any
            // record, so it can't be reused by a later hit.
            if (originalDamage != null) {
                // 计算被减免的伤害值
                float mitigatedDamage = originalDamage - event.getAmount();
                // Example: 10 recorded and 6 arriving gives 4 armor XP; 10 against 9.6 passes this
                // check, but the cast sends 0.
                if (mitigatedDamage > 0) {
                    TinkerLevelingHelper.distributeArmorXp(victim, (int) mitigatedDamage);
                }
            }
        }
    }
}

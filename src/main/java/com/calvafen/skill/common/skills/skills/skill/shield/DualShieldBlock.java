/*
 * Gives a player with a ShieldItem in both hands a full block. onDefend checks both hands and asks
 * canBlockDamageSource whether the hit qualifies. If it does, onDefend cancels the hurt event,
 * plays a sound and calls m_41527_ for each held shield item. Whenever both shields are held, the
 * returned reduction is 0.
 */
package com.calvafen.skill.common.skills.skills.skill.shield;

import com.calvafen.skill.common.skills.interfaces.IDefendSkill;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DualShieldBlock implements IDefendSkill {
    @Override
    public float onDefend(LivingHurtEvent event, ServerPlayer victim, LivingEntity attacker, Item mainHand, float currentDamageReduction) {
        // 检查双手是否同时持有盾牌
        boolean isDualShielding = victim.m_21205_().m_41720_() instanceof ShieldItem
                && victim.m_21206_().m_41720_() instanceof ShieldItem;

        if (!isDualShielding) return currentDamageReduction;

        DamageSource source = event.getSource();

        // 检查伤害是否可被拦截（排除带标签的伤害类型，且伤害需来自前方）
        if (canBlockDamageSource(victim, source)) {
            // 完全格挡
            event.setCanceled(true);

            // 播放原版盾牌格挡音效
            victim.m_9236_().m_6263_(null, victim.m_20185_(), victim.m_20186_(), victim.m_20189_(),
                    SoundEvents.f_12346_, SoundSource.PLAYERS, 1.0f, 0.8F + victim.m_9236_().f_46441_.m_188501_() * 0.4f);

            // 清除双手盾牌的冷却
            victim.m_36335_().m_41527_(victim.m_21205_().m_41720_());
            victim.m_36335_().m_41527_(victim.m_21206_().m_41720_());
        }

        // 双持盾牌时减免值返回 0.0f
        return 0.0f;
    }

    /**
     * Rejects sources tagged f_276146_ and sources whose m_7270_ is null; otherwise it compares
     * the horizontal direction towards the source with the player's horizontal look vector and
     * accepts when m_82526_ of the two exceeds zero.
     */
    private static boolean canBlockDamageSource(ServerPlayer player, DamageSource source) {
        if (source.m_269533_(DamageTypeTags.f_276146_)) return false;
        Vec3 sourcePos = source.m_7270_();
        if (sourcePos != null) {
            Vec3 lookVec = player.m_20154_();
            // Both vectors drop their y part, so a height difference between source and player
            // does not affect the test.
            Vec3 attackDir = new Vec3(sourcePos.f_82479_ - player.m_20185_(), 0, sourcePos.f_82481_ - player.m_20189_()).m_82541_();
            Vec3 lookDir = new Vec3(lookVec.f_82479_, 0, lookVec.f_82481_).m_82541_();
            return attackDir.m_82526_(lookDir) > 0.0;
        }
        return false;
    }
}

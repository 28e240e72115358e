/*
 * Summons a PhantomDragonEntity against an entity hurt by a player's arrow, but only while that
 * player's dragon_kill skill is active under the "damage" category. The chance rises with the
 * level of the player's MobEffects.f_19621_ effect. The dragon spawns high above the target, aimed
 * at it, and a sound then plays at the target's position.
 */
package com.calvafen.skill.common.skills.skills.skill;

import com.calvafen.skill.common.entities.dragon.PhantomDragonEntity;
import com.calvafen.skill.common.init.EntityInit;
import com.calvafen.skill.common.skills.interfaces.IAttackSkill;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class DragonKill implements IAttackSkill {
    @Override
    public void onAttack(LivingHurtEvent event) {
        // Only hits whose m_7640_ entity is an arrow and whose m_19749_ owner is a ServerPlayer go
        // on; any other damage source falls through with no effect.
        if (event.getSource().m_7640_() instanceof AbstractArrow arrow) {
            if (arrow.m_19749_() instanceof ServerPlayer player) {
                ISkillData cap = player.getCapability(SkillProvider.SKILL_CAP).orElse(null);

                if (!cap.isActive("damage", new ResourceLocation("skill", "dragon_kill"))) return;

                LivingEntity targetEntity = event.getEntity();

                // levelStress is the effect's amplifier plus one, or 0 when the player lacks the
                // effect; for example, amplifier 1 gives 2.
                int levelStress = player.m_21023_(MobEffects.f_19621_) ? player.m_21124_(MobEffects.f_19621_).m_19564_() + 1 : 0;

                // The chance is 0.15 plus 0.1 per levelStress, drawn from the level's f_46441_
                // source. That is 15% without the effect and 35% with amplifier 1 (levelStress 2).
                if (player.m_9236_().f_46441_.m_188501_() < 0.1f * levelStress + 0.15f) {
                    PhantomDragonEntity entity = new PhantomDragonEntity(
                            EntityInit.PHANTOM_DRAGON_ENTITY.get(),
                            player.m_9236_()
                    );

                    // The hurt entity becomes the dragon's target.
                    entity.setTarget(targetEntity);

                    // The spawn height is 60 above the target but never below 160. A target at y
                    // 64 gives 160, and one at y 120 gives 180.
                    double finalY = Math.max(160.0, targetEntity.m_20186_() + 60.0);

                    entity.m_6034_(
                            targetEntity.m_20185_(),
                            finalY,
                            targetEntity.m_20189_()
                    );

                    player.m_9236_().m_7967_(entity);
                    // The sound plays at the target's position with volume 2.0 and pitch 0.8.
                    player.m_9236_().m_6263_(
                            null,
                            targetEntity.m_20185_(),
                            targetEntity.m_20186_(),
                            targetEntity.m_20189_(),
                            SoundEvents.f_11894_,
                            SoundSource.PLAYERS,
                            2.0F,
                            0.8F
                    );
                }
            }
        }
    }
}

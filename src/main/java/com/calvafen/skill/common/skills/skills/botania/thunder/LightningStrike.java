/*
 * While the main-hand item matches the thunder sword id, passes the attacker, the victim and the
 * configured chance to SkillUtil.thunder on each hit. The bonus damage is left untouched.
 */
package com.calvafen.skill.common.skills.skills.botania.thunder;

import com.calvafen.skill.common.skills.interfaces.IAttackSkill;
import com.calvafen.skillcore.libs.util.SkillUtil;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class LightningStrike implements IAttackSkill {
    private final float chance;

    public LightningStrike(float chance) {
        this.chance = chance;
    }

    @Override
    public float onAttack(LivingHurtEvent event, ServerPlayerEntity attacker, LivingEntity victim, Item mainHand, float currentBonusDamage) {
        if (SkillUtil.hasItem(mainHand, "botania:thunder_sword")) {
            SkillUtil.thunder(attacker,victim, this.chance);
        }
        // Returns the incoming bonus unchanged in every case, so this skill adds no damage itself.
        return currentBonusDamage;
    }
}

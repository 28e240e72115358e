/*
 * On each eligible tick, marks the player's equipped enchanted items with a fixed boost level
 * while the skill is active, and strips the markers when it is not. EnchantBoost does both jobs.
 */
package com.calvafen.skill.common.skills.skills.skill.effect.enchant;

import com.calvafen.skill.common.skills.interfaces.IEnchantmentSkill;

import net.minecraft.entity.player.ServerPlayerEntity;

public class DefaultEnchantBoost implements IEnchantmentSkill {

    private final int lvl;

    public DefaultEnchantBoost(int lvl) {
        this.lvl = lvl;
    }

    @Override
    public void onTick(String category, String id, ServerPlayerEntity player, boolean isActive) {
        // Only run every other tick, staggered per entity
        if((player.field_70173_aa + player.func_145782_y()) % 2 !=0) return;
        if(isActive) {
            EnchantBoost.enchant(player, lvl);
        } else {
            EnchantBoost.removeEnchant(player);
        }
    }
}

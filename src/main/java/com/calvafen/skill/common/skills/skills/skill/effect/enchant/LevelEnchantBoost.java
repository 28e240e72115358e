package com.calvafen.skill.common.skills.skills.skill.effect.enchant;

import com.calvafen.skill.common.skills.interfaces.IEnchantmentSkill;

import net.minecraft.entity.player.ServerPlayerEntity;

public class LevelEnchantBoost implements IEnchantmentSkill {

    private final int basicLvl;
    private final int levelsPerBoost;

    public LevelEnchantBoost(int basicLvl, int levelsPerBoost) {
        this.basicLvl = basicLvl;
        this.levelsPerBoost = levelsPerBoost;
    }

    @Override
    public void onTick(String category, String id, ServerPlayerEntity player, boolean isActive) {
        // Only run every other tick, staggered per entity
        if((player.field_70173_aa + player.func_145782_y()) % 2 !=0) return;
        if(isActive) {
            // Integer division: XP level 25 with levelsPerBoost 10 gives 2, which is added to basicLvl.
            int lvl = player.field_71068_ca / levelsPerBoost;
            EnchantBoost.enchant(player, basicLvl + lvl);
        } else {
            EnchantBoost.removeEnchant(player);
        }
    }
}

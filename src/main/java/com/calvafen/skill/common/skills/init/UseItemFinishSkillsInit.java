/*
 * Fills SkillInit.USE_ITEM_FINISH_SKILLS with seven UseItemFinishAction entries in the "food"
 * group. Six of them are FoodBuff handlers, and each pairs one Items field with one MobEffects
 * field and the same trailing 600 and 0. The seventh is ChaosReversal, which is built with no
 * arguments. Every call appends, so running useItemFinishSkillsInit twice registers every entry
 * twice.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.UseItemFinishAction;
import com.calvafen.skill.common.skills.skills.skill.FoodBuff;
import com.calvafen.skill.common.skills.skills.skill.food.ChaosReversal;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Items;

public class UseItemFinishSkillsInit {

    public static void useItemFinishSkillsInit(){
        // To add a food, copy this shape with a new id and a new Items and MobEffects pair. The
        // 600 and 0 are FoodBuff's third and fourth positional arguments.
        SkillInit.USE_ITEM_FINISH_SKILLS.add(new UseItemFinishAction("food", "skill:cooked_beef",
                new FoodBuff(Items.f_42580_, MobEffects.f_19600_, 600, 0)));
        SkillInit.USE_ITEM_FINISH_SKILLS.add(new UseItemFinishAction("food", "skill:cooked_porkchop",
                new FoodBuff(Items.f_42486_, MobEffects.f_19606_, 600, 0)));
        SkillInit.USE_ITEM_FINISH_SKILLS.add(new UseItemFinishAction("food", "skill:cooked_chicken",
                new FoodBuff(Items.f_42582_, MobEffects.f_19591_, 600, 0)));
        SkillInit.USE_ITEM_FINISH_SKILLS.add(new UseItemFinishAction("food", "skill:cooked_rabbit",
                new FoodBuff(Items.f_42698_, MobEffects.f_19603_, 600, 0)));
        SkillInit.USE_ITEM_FINISH_SKILLS.add(new UseItemFinishAction("food", "skill:cooked_mutton",
                new FoodBuff(Items.f_42659_, MobEffects.f_19605_, 600, 0)));
        SkillInit.USE_ITEM_FINISH_SKILLS.add(new UseItemFinishAction("food", "skill:honey_bottle",
                new FoodBuff(Items.f_42787_, MobEffects.f_19598_, 600, 0)));
        SkillInit.USE_ITEM_FINISH_SKILLS.add(new UseItemFinishAction("food", "skill:chaos_reversal",
                new ChaosReversal()));

    }

}

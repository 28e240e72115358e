/*
 * Registers one Botania equipment-change skill into SkillInit.EQUIPMENT_CHANGE_SKILLS. It uses the
 * id botania:double_edged_i, which is the same id as the attack skill DoubleEdgedDamage.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.EquipmentChangeAction;
import com.calvafen.skill.common.skills.skills.botania.manasteel.DoubleEdged;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class EquipmentChangeSkillsInit
{
    public static void equipmentChangeSkillsInit()
    {
        botania();
    }

    private static void botania()
    {
        // Both swords are looked up in the Forge item registry at the moment this runs, so this
        // must be called only after those items are registered. The int 5 is passed to DoubleEdged
        // as given.
        SkillInit.EQUIPMENT_CHANGE_SKILLS.add(new EquipmentChangeAction("botania", "botania:double_edged_i", "double_edged",
                new DoubleEdged(ForgeRegistries.ITEMS.getValue(new ResourceLocation("botania:manasteel_sword")),
                        ForgeRegistries.ITEMS.getValue(new ResourceLocation("botania:elementium_sword")),
                        5)));
    }
}

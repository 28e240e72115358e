/*
 * Registers right-click skills into SkillInit.RIGHT_CLICK_SKILLS. The golden protection, netherite
 * scapegoat and diamond surround tiers go under "damage", then botania() adds the thunder and star
 * sword tiers. Every handler here is a class instance configured only by constructor arguments, so
 * tiers of one skill differ only in those values.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.RightClickAction;
import com.calvafen.skill.common.skills.skills.botania.star.Annihilation;
import com.calvafen.skill.common.skills.skills.botania.thunder.Kaminari;
import com.calvafen.skill.common.skills.skills.botania.thunder.RangeLightning;
import com.calvafen.skill.common.skills.skills.skill.diamond.DiamondSurround;
import com.calvafen.skill.common.skills.skills.skill.golden.SwordEffect;
import com.calvafen.skill.common.skills.skills.skill.netherite.NetheriteScapegoat;

import net.minecraft.item.Items;

public class RightClickSkillsInit
{
    public static void rightClickInit()
    {
        // Tier ii raises the ints 100 to 200 and 12 to 15, and the floats 10 to 15 and 5 to 7.
        // Tier iii repeats tier ii but sets the final flag to true. All three tiers share 600 and
        // the same item.
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("damage", "skill:golden_protection_i", new SwordEffect(Items.field_151010_B, 100, 12, 10.0F, 5.0F, 600, false)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("damage", "skill:golden_protection_ii", new SwordEffect(Items.field_151010_B, 200, 15, 15.0F, 7.0F, 600, false)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("damage", "skill:golden_protection_iii", new SwordEffect(Items.field_151010_B, 200, 15, 15.0F, 7.0F, 600, true)));

        // The two scapegoat tiers share 200 and 600 and differ only in the final flag.
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("damage", "skill:netherite_scapegoat_i", new NetheriteScapegoat(200, 600, false)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("damage", "skill:netherite_scapegoat_ii", new NetheriteScapegoat(200, 600, true)));

        // Both diamond_surround tiers are built with identical arguments and differ only by id.
        // Their left-click counterparts in LeftClickSkillsInit do differ, by a flag.
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("damage", "skill:diamond_surround_i", new DiamondSurround(5, 400.0F, 7.0F)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("damage", "skill:diamond_surround_ii", new DiamondSurround(5, 400.0F, 7.0F)));
        botania();
    }

    private static void botania()
    {
        // All range lightning tiers keep 5.0 and 200 fixed; the middle int grows 3, 7, 15.
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("botania", "botania:range_lightning_i", new RangeLightning(5.0, 3, 200)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("botania", "botania:range_lightning_ii", new RangeLightning(5.0, 7, 200)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("botania", "botania:range_lightning_iii", new RangeLightning(5.0, 15, 200)));

        // Kaminari and Annihilation take the sword as an id string. Their int pairs rise per tier:
        // 120/5 to 200/7 for Kaminari, and 200/9 to 300/13 for Annihilation.
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("botania", "botania:kaminari_i", new Kaminari("botania:thunder_sword", 120, 5)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("botania", "botania:kaminari_ii", new Kaminari("botania:thunder_sword", 200, 7)));

        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("botania", "botania:annihilation_i", new Annihilation("botania:star_sword", 200, 9)));
        SkillInit.RIGHT_CLICK_SKILLS.add(new RightClickAction("botania", "botania:annihilation_ii", new Annihilation("botania:star_sword", 300, 13)));
    }
}

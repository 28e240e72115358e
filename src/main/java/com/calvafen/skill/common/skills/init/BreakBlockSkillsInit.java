/*
 * Registers block-break skills into SkillInit.BREAK_BLOCK_SKILLS, each BreakBlockAction holding a
 * group, an id and a handler that receives the event, player, block state and position. One
 * farming handler is written inline; the excavation skills hand their logic to their own classes.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.BreakBlockAction;
import com.calvafen.skill.common.skills.skills.skill.excavation.AoeMining;
import com.calvafen.skill.common.skills.skills.skill.excavation.Lumberjack;
import com.calvafen.skill.common.skills.skills.skill.excavation.OreChainMining;
import com.calvafen.skill.common.skills.skills.skill.excavation.VoidMining;

import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class BreakBlockSkillsInit
{
    public static void breakBlockInit()
    {
        // The bonus drop needs both conditions: the broken block must match one fixed block, and
        // the player's random float must fall below 0.2. That gives roughly one extra item per
        // five such breaks.
        SkillInit.BREAK_BLOCK_SKILLS.add(new BreakBlockAction("farming", "skill:farming_i", (event, player, state, pos) ->
        {
            if (state.func_177230_c().func_235332_a_(Blocks.field_196642_W) && player.func_70681_au().nextFloat() < 0.2F)
            {
                // The item is spawned at the block position's integer coordinates with no offset
                // added, in the same world the player is in.
                ItemEntity item = new ItemEntity(player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), new ItemStack(Items.field_151034_e));
                player.field_70170_p.func_217376_c(item);
            }
        }));

        SkillInit.BREAK_BLOCK_SKILLS.add(new BreakBlockAction("excavation", "skill:ore_mining", new OreChainMining()));
        SkillInit.BREAK_BLOCK_SKILLS.add(new BreakBlockAction("excavation", "skill:lumberjack", new Lumberjack()));

        // The three AoE tiers differ only in the int passed to AoeMining: 1, 2 and 3.
        SkillInit.BREAK_BLOCK_SKILLS.add(new BreakBlockAction("excavation", "skill:aoe_mining_i", new AoeMining(1)));
        SkillInit.BREAK_BLOCK_SKILLS.add(new BreakBlockAction("excavation", "skill:aoe_mining_ii", new AoeMining(2)));
        SkillInit.BREAK_BLOCK_SKILLS.add(new BreakBlockAction("excavation", "skill:aoe_mining_iii", new AoeMining(3)));

        SkillInit.BREAK_BLOCK_SKILLS.add(new BreakBlockAction("excavation", "skill:void_mining", new VoidMining()));
    }
}

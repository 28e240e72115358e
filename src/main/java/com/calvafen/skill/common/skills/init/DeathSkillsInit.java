/*
 * Registers one death-triggered skill into SkillInit.DEATH_SKILLS that drops an item near the
 * player when the entity that died is an EnderDragonEntity.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.DeathAction;

import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Items;
import net.minecraft.world.server.ServerWorld;

public class DeathSkillsInit
{
    public static void deathSkillsInit()
    {
        SkillInit.DEATH_SKILLS.add(new DeathAction("ender", "skill:ender", (event, entity, player) ->
        {
            // The cast runs before the type check, so it happens for every death handled here. The
            // entity's world must therefore be a ServerWorld, or a ClassCastException is thrown.
            ServerWorld world = (ServerWorld) entity.field_70170_p;
            if (entity instanceof EnderDragonEntity)
            {
                // The drop appears one block above the player's position, not at the dragon.
                ItemEntity item = new ItemEntity(world, player.func_226277_ct_(), player.func_226278_cu_() + 1.0, player.func_226281_cx_(), Items.field_221832_dz.func_190903_i());
                world.func_217376_c(item);
            }
        }));
    }
}

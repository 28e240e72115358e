/*
 * Registers one shift-triggered skill into SkillInit.SHIFT_SKILLS that sends a flight toggle
 * packet to the server.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.click.C2SToggleFlightPacket;
import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.ShiftAction;

import net.minecraft.item.Items;

public class ShiftSkillsInit
{
    public static void shiftSkillsInit()
    {
        SkillInit.SHIFT_SKILLS.add(new ShiftAction("damage", "skill:golden_fly", (event, player) ->
        {
            // The toggle is sent either while the stored "IsSwordFlying" flag is set or when the
            // player's stack holds one fixed item. Because of this, flight can still be toggled
            // off after that item is put away.
            boolean isFlying = player.getPersistentData().func_74767_n("IsSwordFlying");
            if (isFlying || (player.func_184614_ca().func_77973_b() == Items.field_151010_B))
            {
                PacketHandler.HANDLER.sendToServer(new C2SToggleFlightPacket());
            }
        }));
    }
}

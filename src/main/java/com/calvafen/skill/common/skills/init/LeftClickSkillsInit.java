/*
 * Registers left-click skills into SkillInit.LEFT_CLICK_SKILLS. The golden sword riding handler is
 * inline and sends a shoot packet to the server; the diamond surround tiers use
 * DiamondSurroundLeftClick.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.click.C2SShootSwordPacket;
import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.LeftClickAction;
import com.calvafen.skill.common.skills.skills.skill.diamond.DiamondSurroundLeftClick;

public class LeftClickSkillsInit
{
    public static void leftClickSkillsInit()
    {
        SkillInit.LEFT_CLICK_SKILLS.add(new LeftClickAction("damage", "skill:golden_sword_riding", (event, player, mainHand) ->
        {
            // only fire when the attack is fully charged
            if (player.func_184825_o(0.0F) >= 1.0F)
            {
                // Every argument is a constant: the sword id followed by 4F, 400F and 2.0F. Each
                // qualifying swing therefore sends an identical packet.
                PacketHandler.HANDLER.sendToServer(new C2SShootSwordPacket("minecraft:golden_sword", 4F, 400F, 2.0F));
            }
        }));

        // The two tiers share 2.0F and differ only in the boolean flag. Their ids match the
        // diamond_surround entries in RightClickSkillsInit.
        SkillInit.LEFT_CLICK_SKILLS.add(new LeftClickAction("damage", "skill:diamond_surround_i", new DiamondSurroundLeftClick(2.0F, false)));
        SkillInit.LEFT_CLICK_SKILLS.add(new LeftClickAction("damage", "skill:diamond_surround_ii", new DiamondSurroundLeftClick(2.0F, true)));
    }
}

/*
 * Registers key-input skills into SkillInit.KEY_INPUT_SKILLS, each with a group, an id and a short
 * key name. The ender warp handler is inline and only sends a packet; rain and dowsing hand their
 * logic to their own classes.
 */
package com.calvafen.skill.common.skills.init;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.cts.C2SEnderWarpPacket;
import com.calvafen.skill.client.keys.KeyBindings;
import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.KeyInputAction;
import com.calvafen.skill.common.skills.skills.skill.excavation.dowsing.DowsingKeyInput;
import com.calvafen.skill.common.skills.skills.skill.farming.Rain;

public class KeyInputSkillsInit
{
    public static void keyInputSkillsInit()
    {
        SkillInit.KEY_INPUT_SKILLS.add(new KeyInputAction("ender", "skill:ender_warp", "warp", (event) ->
        {
            // Only the client-side ENDER_WARP binding is checked here. The packet is built with no
            // arguments, so any checks on the warp itself have to happen where the server handles
            // C2SEnderWarpPacket.
            if (KeyBindings.ENDER_WARP.func_151468_f())
            {
                PacketHandler.sendToServer(new C2SEnderWarpPacket());
            }
        }));
        SkillInit.KEY_INPUT_SKILLS.add(new KeyInputAction("farming", "skill:rain", "rain", new Rain()));
        SkillInit.KEY_INPUT_SKILLS.add(new KeyInputAction("excavation", "skill:dowsing", "dowsing", new DowsingKeyInput()));
    }
}

/*
 * Client-side trigger for dowsing. When the DOWSING key binding yields a click, a player is
 * present and skill:dowsing is among its enabled skills, it sends an empty
 * C2SUseDowsingSkillPacket to the server. No held-item or cooldown check is made here.
 */
package com.calvafen.skill.common.skills.skills.skill.excavation.dowsing;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.cts.C2SUseDowsingSkillPacket;
import com.calvafen.skill.client.keys.CustomKeyBindings;
import com.calvafen.skill.common.skills.interfaces.IKeyInputSkill;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.InputEvent;

public class DowsingKeyInput implements IKeyInputSkill {
    @Override
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // consumeClick is called once per key event, so each event takes at most one queued press.
        if (CustomKeyBindings.DOWSING.consumeClick()) {
            Player player = Minecraft.m_91087_().f_91074_;
            // A null player means nothing is sent.
            if (player == null) return;

            if (!SkillManager.getEnabledSkillIds(player).contains("skill:dowsing")) {
                return;
            }

            PacketHandler.sendToServer(new C2SUseDowsingSkillPacket());
        }
    }
}

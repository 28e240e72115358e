/*
 * Client key handler for the rain skill. When the RAIN binding has a pending click, a local player
 * exists and SkillManager lists "skill:rain" as enabled, it sends a C2SRainPacket carrying the
 * category and skill id. The server side decides what the request does.
 */
package com.calvafen.skill.common.skills.skills.skill.farming;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.skill.cts.C2SRainPacket;
import com.calvafen.skill.client.keys.CustomKeyBindings;
import com.calvafen.skill.common.skills.interfaces.IKeyInputSkill;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.InputEvent;

public class Rain implements IKeyInputSkill {
    @Override
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // consumeClick takes one pending press per call, so each handled press sends at most one
        // packet.
        if (CustomKeyBindings.RAIN.consumeClick()) {
            Player player = Minecraft.m_91087_().f_91074_;
            if (player == null) return;

            // This client-side check only avoids sending packets for players without the skill
            // enabled.
            if (!SkillManager.getEnabledSkillIds(player).contains("skill:rain")) {
                return;
            }

            PacketHandler.sendToServer(new C2SRainPacket("farming", "skill:rain"));
        }
    }
}

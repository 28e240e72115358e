/*
 * Forwards a left click to the server as a packet asking it to shoot surround swords; nothing in
 * the world is changed on this side.
 */
package com.calvafen.skill.common.skills.skills.skill.diamond;

import com.calvafen.skill.api.network.PacketHandler;
import com.calvafen.skill.api.network.click.C2SShootSurroundSwordPacket;
import com.calvafen.skill.common.skills.interfaces.ILeftClickSkill;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.InputEvent;

public class DiamondSurroundLeftClick implements ILeftClickSkill {

    private final float speed;
    private final boolean shootAll;

    public DiamondSurroundLeftClick(float speed, boolean shootAll) {
        this.speed = speed;
        this.shootAll = shootAll;
    }

    @Override
    public void onLeftClick(InputEvent.ClickInputEvent event, PlayerEntity player, Item item) {
        // The item id is fixed to the diamond sword string, while speed and shootAll come from how
        // this skill was constructed.
        PacketHandler.HANDLER.sendToServer(new C2SShootSurroundSwordPacket("minecraft:diamond_sword", speed, shootAll));
    }
}

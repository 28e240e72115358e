/*
 * Client-side key input callback that receives only the raw Forge key event.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraftforge.client.event.InputEvent;

public interface IKeyInputSkill {
    void onKeyInput(InputEvent.KeyInputEvent event);

}

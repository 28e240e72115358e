/*
 * Dispatches client input to skill actions registered in SkillInit, filtered by the skill ids
 * SkillManager reports as enabled for the local player. Attack clicks go to left-click actions
 * along with the main-hand item; key events go to shift actions when the sneak binding reports a
 * press and to key-input actions on every key event.
 */
package com.calvafen.skill.common.event;

import com.calvafen.skill.common.init.SkillInit;
import com.calvafen.skill.common.skills.actions.KeyInputAction;
import com.calvafen.skill.common.skills.actions.LeftClickAction;
import com.calvafen.skill.common.skills.actions.ShiftAction;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", value = Dist.CLIENT)
public class ClickInputEvent {

    @SubscribeEvent
    public static void onClickInput(InputEvent.ClickInputEvent event) {
        if (event.isAttack()) {
            Minecraft mc = Minecraft.func_71410_x();
            PlayerEntity player = mc.field_71439_g;

            // Left-click skills only fire for a present, living player.
            if (player == null || !player.func_70089_S()) return;

            Set<String> enabledSkills = SkillManager.getEnabledSkillIds(player);

            for (LeftClickAction action : SkillInit.LEFT_CLICK_SKILLS) {
                if (enabledSkills.contains(action.skillId)) {
                    // Each matching action receives the main-hand item, which may be an empty
                    // stack.
                    action.handler.onLeftClick(event, player, player.func_184614_ca().func_77973_b());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;

        // Unlike the click handler, key input is dispatched even when the player is not alive.
        if (player == null) return;

        // The sneak binding's press check runs on every key event, and shift actions are only
        // reached when it reports a press.
        if (mc.field_71474_y.field_228046_af_.func_151468_f()) {
            Set<String> enabledSkills = SkillManager.getEnabledSkillIds(player);
            for (ShiftAction action : SkillInit.SHIFT_SKILLS) {
                if (enabledSkills.contains(action.skillId)) {
                    action.handler.onShift(event, player);
                }
            }
        }

        // The enabled set is fetched again, so key-input actions run on every key event regardless
        // of the sneak check above.
        Set<String> enabledSkills = SkillManager.getEnabledSkillIds(player);
        for (KeyInputAction action : SkillInit.KEY_INPUT_SKILLS) {
            if (enabledSkills.contains(action.skillId)) {
                action.handler.onKeyInput(event);
            }
        }
    }
}

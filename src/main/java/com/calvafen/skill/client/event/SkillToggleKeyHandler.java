/*
 * Turns presses of the skill keybinds into toggle requests to the server. On each key input event,
 * with a local player and f_91080_ unset, it walks every keybind in
 * CustomKeybindRegistry.SKILL_ACTIVE and consumes one pending press from each. For a locked skill
 * it shows a red "locked" note in the action bar. Otherwise it shows the skill's new on or off
 * state and sends C2SToggleSkillPacket. The state it shows is worked out from the client's current
 * view of the skill before the request is sent.
 */
package com.calvafen.skill.client.event;

import com.calvafen.skill.client.keys.CustomKeybindRegistry;
import com.calvafen.skill.client.keys.SkillActiveCustomKeyBind;
import com.calvafen.skillcore.api.capability.skill.ISkillData;
import com.calvafen.skillcore.api.capability.skill.SkillProvider;
import com.calvafen.skillcore.api.network.PacketHandler;
import com.calvafen.skillcore.api.network.skill.cts.C2SToggleSkillPacket;
import com.calvafen.skillcore.client.screen.skill.manager.SkillManager;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SkillToggleKeyHandler {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        // 获取玩家能力数据 (用于判断玩家是否拥有该技能)
        ISkillData cap = mc.f_91074_.getCapability(SkillProvider.SKILL_CAP).orElse(null);
        // Without the skill capability no key is handled, and pending presses stay queued.
        if (cap == null) return;

        for (SkillActiveCustomKeyBind keybind : CustomKeybindRegistry.SKILL_ACTIVE) {
            // 检查按键是否按下
            if (keybind.keybind().consumeClick()) {

                // 1. 校验玩家是否拥有该技能
                boolean hasSkill = cap.hasSkill(keybind.category(), new ResourceLocation(keybind.skillId()));
                if (!hasSkill) {
                    // 未解锁：通知玩家并跳过，不执行后面的 send 逻辑
                    mc.f_91074_.m_5661_(Component.m_237113_(keybind.keybind().getDescription() + "未解锁")
                            .m_130940_(ChatFormatting.RED), true);
                    // continue moves on to the next keybind instead of returning, so other keys
                    // pressed in the same event are still handled.
                    continue;
                }

                // 2. 玩家拥有该技能，执行开启/关闭逻辑
                // 获取技能当前开启状态（用于 UI 通知）
                boolean isActive = SkillManager.isActiveSkill(mc.f_91074_, keybind.category(), keybind.skillId());

                // 准备通知文本
                String statusText = isActive ? "已关闭" : "已激活";
                // The text shows the state after the toggle: a currently active skill is reported
                // as closed in red, and an inactive one as activated in green.
                ChatFormatting color = isActive ? ChatFormatting.RED : ChatFormatting.GREEN;

                // 在动作栏发送通知
                mc.f_91074_.m_5661_(Component.m_237113_(keybind.keybind().getDescription() + ": " + statusText)
                        .m_130940_(color), true);

                // 发送数据包通知服务端
                PacketHandler.HANDLER.sendToServer(new C2SToggleSkillPacket(keybind.category(), new ResourceLocation(keybind.skillId())));
            }
        }
    }

}

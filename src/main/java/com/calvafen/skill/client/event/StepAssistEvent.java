/*
 * Client-side step assist: a toggle key flips a client config flag, and at the end of each tick of
 * the local player that flag is applied to the player's step height. With the flag on, a step
 * height below 1.0 is raised to 1.0. With it off, a height of 1.0 or more is set back to the
 * vanilla 0.6. Other players seen by this client are skipped.
 */
package com.calvafen.skill.client.event;

import com.calvafen.skill.client.keys.KeyBindings;
import com.calvafen.skill.libs.config.ClientConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * [客户端事件监听器]
 * 负责处理“自动步进”功能的按键监听和逻辑执行。
 * 此类仅在客户端加载。
 */
@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class StepAssistEvent {

    // --- 常量定义  ---

    /** 激活自动步进时的步进高度。 */
    private static final float ASSISTED_STEP_HEIGHT = 1.0f;

    /** 标准的原版步进高度。 */
    private static final float DEFAULT_STEP_HEIGHT = 0.6f;


    // --- 客户端事件处理器 ---

    /**
     * 按键监听器：按下【自动步进开关】键时切换功能的开启/关闭状态。
     * @param event 客户端的按键输入事件
     */
    @SubscribeEvent
    public static void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();

        // 检查1: 玩家实体是否存在
        if (mc.field_71439_g == null) {
            return;
        }
        // 检查2: 是否在输入聊天或打开了其他GUI
        if (mc.field_71462_r != null) {
            // The key is ignored while any screen, such as chat, is open, so typing the bound
            // letter does not toggle the feature.
            return;
        }

        // A press flips the config value, which onPlayerTick reads every tick, so the change takes
        // effect on the next player tick.
        if (KeyBindings.STEP_ASSIST_KEY.func_151468_f()) {
            // 从配置文件读取当前状态
            boolean isStepAssistEnabled = ClientConfig.ACTIVE_STEP_ASSIST.get();

            // 切换状态
            isStepAssistEnabled = !isStepAssistEnabled;

            // 将新状态写入配置
            ClientConfig.ACTIVE_STEP_ASSIST.set(isStepAssistEnabled);

            // 向玩家发送反馈消息
            String status = isStepAssistEnabled ? "已开启" : "已关闭";
            TextFormatting color = isStepAssistEnabled ? TextFormatting.GREEN : TextFormatting.RED;
            mc.field_71439_g.func_146105_b(
                    new StringTextComponent("自动步进功能: " + status).func_240699_a_(color),
                    true // true 表示消息显示在快捷栏上方，打扰更少
            );
        }
    }


    /**
     * 玩家 Tick 事件: 在每个游戏 tick 结束时执行，用于持续修改步进高度。
     * @param event 玩家 Tick 事件
     */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // 只在玩家 Tick 的末尾阶段执行
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        PlayerEntity player = event.player;
        // 客户端的配置只属于本机玩家；其他玩家（局域网、集成服务端上的）不受影响
        if (player != Minecraft.func_71410_x().field_71439_g) {
            return;
        }

        // 从配置文件读取当前“速爬”功能的开关状态
        if (ClientConfig.ACTIVE_STEP_ASSIST.get()) {
            // 如果功能已开启，并且玩家当前的步进高度低于目标高度，则将其设置为目标高度
            if (player.field_70138_W < ASSISTED_STEP_HEIGHT) {
                player.field_70138_W = ASSISTED_STEP_HEIGHT;
            }
        } else {
            // 如果功能是关闭的，则确保玩家的步进高度恢复为原版默认值
            if (player.field_70138_W >= ASSISTED_STEP_HEIGHT) {
                player.field_70138_W = DEFAULT_STEP_HEIGHT;
            }
        }
    }

}

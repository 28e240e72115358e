/*
 * Listens on the mod bus, on the client only, for the key mapping registration event. Its handler
 * registers nothing, so this class currently adds no key mappings.
 */
package com.calvafen.skill.client.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientKeyEvents {

    /**
     * 按键注册事件（当前不注册任何按键）
     */
    @SubscribeEvent
    public static void onKeyRegister(RegisterKeyMappingsEvent event) {
    }

}

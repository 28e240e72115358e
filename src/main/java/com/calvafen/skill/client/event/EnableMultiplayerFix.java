/*
 * Registered as a client event subscriber but declares no handlers, so it reacts to no event.
 */
package com.calvafen.skill.client.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill", value = Dist.CLIENT)
public class EnableMultiplayerFix {
}

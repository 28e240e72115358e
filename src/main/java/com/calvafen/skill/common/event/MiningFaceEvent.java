/*
 * Records, per player UUID, the block face most recently left-clicked, so other code can read
 * which side of a block is being mined. Each click overwrites the previous face, and entries are
 * never removed here.
 */
package com.calvafen.skill.common.event;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.Direction;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "skill")
public class MiningFaceEvent {

    /**
     * A concurrent map lets readers on other threads see entries without extra locking.
     */
    public static final Map<UUID, Direction> LAST_HIT_FACE = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        // Clicks with no face or no player are ignored, so stored values are never null.
        if (event.getFace() != null && event.getPlayer() != null) {
            LAST_HIT_FACE.put(event.getPlayer().func_110124_au(), event.getFace());
        }
    }
}

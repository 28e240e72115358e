/*
 * Attaches attribute sets to the player-clone and arrow-clone entity types in the global attribute
 * map. Each builder returned by createAttributes() is finished with one call before it is stored.
 */
package com.calvafen.skill.libs.proxy;

import com.calvafen.skill.common.entities.arrowplayerclone.ArrowPlayerCloneEntity;
import com.calvafen.skill.common.entities.playerclone.PlayerCloneEntity;
import com.calvafen.skill.common.init.EntityInit;

import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;

public class CommonProxy {
    /**
     * Calls get() on two EntityInit entries, so it must run after those types are registered.
     */
    public static void registerEntityAttributes() {
        GlobalEntityTypeAttributes.put(
                EntityInit.PLAYER_CLONE_ENTITY.get(),
                PlayerCloneEntity.createAttributes()
                        .func_233813_a_()
        );
        GlobalEntityTypeAttributes.put(
                EntityInit.ARROW_CLONE_PLAYER_ENTITY.get(),
                ArrowPlayerCloneEntity.createAttributes()
                        .m_22265_()
        );
    }
}

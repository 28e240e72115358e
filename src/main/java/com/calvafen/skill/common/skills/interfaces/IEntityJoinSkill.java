/*
 * Callback contract for entity-join skills; it receives the Forge EntityJoinLevelEvent and the
 * entity.
 */
package com.calvafen.skill.common.skills.interfaces;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public interface IEntityJoinSkill {
    void onEntityJoin(EntityJoinLevelEvent event, Entity entity);
}

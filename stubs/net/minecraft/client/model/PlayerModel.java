// Stand-in for Minecraft 1.20's net.minecraft.client.model.PlayerModel: the 1.20 constructor of the player model (parts are built here, the baked root only names them).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> extends net.minecraft.client.renderer.entity.model.PlayerModel<T> {
    public PlayerModel(ModelPart root, boolean slim) { super(0.0F, slim); }
}

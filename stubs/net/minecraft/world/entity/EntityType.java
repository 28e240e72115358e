// Stand-in for Minecraft 1.20's net.minecraft.world.entity.EntityType: the 1.20 names of an entity kind (its constants are declared on the 1.16 class, the same objects; the game is not to be had).
package net.minecraft.world.entity;

import net.minecraft.world.World;

public class EntityType<T extends net.minecraft.entity.Entity> extends net.minecraft.entity.EntityType<T> {
    public EntityType(IFactory<T> factory, net.minecraft.entity.EntityClassification classification, float width, float height, boolean immuneToFire) {
        super(factory, classification, width, height, immuneToFire);
    }

    public T m_20615_(World level) { return func_200721_a(level); } // create(level)
}

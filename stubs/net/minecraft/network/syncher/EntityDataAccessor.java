// Stand-in for Minecraft 1.20's net.minecraft.network.syncher.EntityDataAccessor: the 1.20 name of a synced data key (the game is not to be had).
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> extends net.minecraft.network.datasync.DataParameter<T> {
    public EntityDataAccessor(int id, net.minecraft.network.datasync.IDataSerializer<T> serializer) { super(id, serializer); }
}

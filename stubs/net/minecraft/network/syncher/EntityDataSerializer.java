// Stand-in for Minecraft 1.20's net.minecraft.network.syncher.EntityDataSerializer: the 1.20 name of a synced data value kind (the game is not to be had).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> extends net.minecraft.network.datasync.IDataSerializer<T> {
}

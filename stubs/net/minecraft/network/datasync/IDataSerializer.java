// Stand-in for Minecraft 1.16's net.minecraft.network.datasync.IDataSerializer: the value kind of a synced entity data entry (the game is not to be had).
package net.minecraft.network.datasync;

public interface IDataSerializer<T> {
    /** Copy of a value as the data manager stores it (only item stacks are copied). */
    default T func_192717_a(T value) {
        return value;
    }
}

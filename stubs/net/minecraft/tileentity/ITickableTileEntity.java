// Stand-in for Minecraft 1.16's net.minecraft.tileentity.ITickableTileEntity: a tile entity the server world ticks (the game is not to be had).
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}

// Stand-in for Minecraft 1.16's net.minecraft.network.play.server.SUpdateTileEntityPacket: a tile entity's position, kind and update NBT (the game is not to be had).
package net.minecraft.network.play.server;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.CompoundTag;

public class SUpdateTileEntityPacket {
    private final net.minecraft.util.math.BlockPos pos;
    private final int type;
    private final CompoundTag nbt;

    public SUpdateTileEntityPacket(net.minecraft.util.math.BlockPos pos, int type, CompoundNBT nbt) {
        this.pos = pos;
        this.type = type;
        this.nbt = nbt == null ? null : nbt.func_74737_b();
    }

    /** getNbtCompound */
    public CompoundTag func_148857_g() {
        return nbt;
    }

    @Override
    public String toString() {
        return "UpdateTileEntity[" + pos + ", type=" + type + ", " + nbt + "]";
    }
}

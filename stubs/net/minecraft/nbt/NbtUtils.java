// Stand-in for Minecraft 1.20's net.minecraft.nbt.NbtUtils: block positions to and from NBT (the game is not to be had).
package net.minecraft.nbt;

public class NbtUtils {
    /** writeBlockPos: {X, Y, Z} */
    public static CompoundTag m_129224_(net.minecraft.util.math.BlockPos pos) {
        CompoundTag tag = new CompoundTag();
        tag.func_74768_a("X", pos.func_177958_n());
        tag.func_74768_a("Y", pos.func_177956_o());
        tag.func_74768_a("Z", pos.func_177952_p());
        return tag;
    }

    /** readBlockPos */
    public static net.minecraft.core.BlockPos m_129239_(CompoundNBT tag) {
        return new net.minecraft.core.BlockPos(tag.func_74762_e("X"), tag.func_74762_e("Y"), tag.func_74762_e("Z"));
    }
}

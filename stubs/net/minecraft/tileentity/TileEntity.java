// Stand-in for Minecraft 1.16's net.minecraft.tileentity.TileEntity: data kept at a block position, saved to NBT (the game is not to be had).
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntity {
    private final TileEntityType<?> type;
    protected World field_145850_b;
    protected BlockPos field_174879_c = new net.minecraft.core.BlockPos(0, 0, 0);
    private boolean removed;

    public TileEntity(TileEntityType<?> type) {
        this.type = type;
    }

    /** setWorldAndPos: the world does it when it places the tile entity. */
    public void func_226984_a_(World world, BlockPos pos) {
        this.field_145850_b = world;
        this.field_174879_c = pos;
    }

    public net.minecraft.core.BlockPos func_174877_v() {
        return net.minecraft.world.World.immutable(field_174879_c);
    }

    public net.minecraft.world.level.block.state.BlockState func_195044_w() {
        return field_145850_b != null ? field_145850_b.func_180495_p(field_174879_c) : net.minecraft.block.Blocks.field_150350_a.func_176223_P();
    }

    /** markDirty: the data changed (nothing is written to disk here). */
    public void func_70296_d() {
    }

    /** remove: the block went away. */
    public void func_145843_s() {
        removed = true;
    }

    public boolean func_145837_r() {
        return removed;
    }

    public CompoundNBT func_189515_b(CompoundNBT compound) {
        ResourceLocation id = ForgeRegistries.TILE_ENTITIES.getKey(type);
        if (id != null) compound.func_74778_a("id", id.toString());
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_230337_a_(net.minecraft.block.BlockState state, CompoundNBT compound) {
        field_174879_c = new net.minecraft.core.BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    /** getUpdatePacket: none by default (client views share the tile entity anyway). */
    public SUpdateTileEntityPacket func_189518_D_() {
        return null;
    }

    public CompoundNBT func_189517_E_() {
        return func_189515_b(new CompoundNBT());
    }

    /** Forge: a client receives the update packet. */
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
    }
}

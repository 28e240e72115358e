/*
 * Stores one Potion for a block, starting as Potions.field_185230_b. setPotion records the value
 * and, when a world is attached, notifies the world at this position. The potion is saved and
 * loaded in NBT as its registry name under "PotionType". The same tag backs both the update packet
 * and the update tag. On the client, onDataPacket reloads from the packet and asks for a re-render
 * only when the potion actually changed.
 */
package com.calvafen.skill.common.tileentity;

import com.calvafen.skill.common.init.TileEntityInit;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.potion.Potion;
import net.minecraft.potion.Potions;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class CauldronPotionTileEntity extends TileEntity {
    private Potion currentPotion = Potions.field_185230_b;

    public CauldronPotionTileEntity() {
        super(TileEntityInit.CAULDRON_TE.get());
    }

    public Potion getPotion() {
        return currentPotion;
    }

    public void setPotion(Potion potion) {
        this.currentPotion = potion;
        this.func_70296_d();
        // Before a world is attached the notification is skipped, but the new value is still kept.
        if (field_145850_b != null) {
            field_145850_b.func_184138_a(field_174879_c, this.func_195044_w(), this.func_195044_w(), 3);
        }
    }

    @Override
    public CompoundNBT func_189515_b(CompoundNBT compound) {
        super.func_189515_b(compound);
        ResourceLocation potionId = currentPotion.getRegistryName();
        // A potion without a registry name is not written, so loading that tag leaves whatever
        // potion was already held.
        if (potionId != null) {
            compound.func_74778_a("PotionType", potionId.toString());
        }
        return compound;
    }

    @Override
    public void func_230337_a_(BlockState state, CompoundNBT compound) {
        super.func_230337_a_(state, compound);
        if (compound.func_74764_b("PotionType")) {
            ResourceLocation id = new ResourceLocation(compound.func_74779_i("PotionType"));
            this.currentPotion = ForgeRegistries.POTION_TYPES.getValue(id);
            // An id the registry does not know falls back to the default potion, so currentPotion
            // never ends up null.
            if (this.currentPotion == null) {
                this.currentPotion = Potions.field_185230_b;
            }
        }
    }

    @Nullable
    @Override
    public SUpdateTileEntityPacket func_189518_D_() {
        // The packet carries the full tag from func_189517_E_, which is the same data
        // func_189515_b saves, with type value 1.
        return new SUpdateTileEntityPacket(this.field_174879_c, 1, this.func_189517_E_());
    }

    @Override
    public CompoundNBT func_189517_E_() {
        return this.func_189515_b(new CompoundNBT());
    }

    @Override
    public void onDataPacket(NetworkManager net, SUpdateTileEntityPacket pkt) {
        Potion oldPotion = this.currentPotion;
        this.func_230337_a_(this.func_195044_w(), pkt.func_148857_g());
        // Re-render on the client when the potion changed
        if (field_145850_b != null && field_145850_b.field_72995_K && this.currentPotion != oldPotion) {
            field_145850_b.func_184138_a(this.func_174877_v(), this.func_195044_w(), this.func_195044_w(), 3);
        }
    }
}

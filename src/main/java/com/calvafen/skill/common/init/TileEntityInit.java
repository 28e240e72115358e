/*
 * Registers the mod's single tile entity type, "skill:cauldron_potion_te", in a deferred register.
 * The builder lambda ties the CauldronPotionTileEntity constructor to one block from Blocks and
 * runs only when the registry event fires.
 */
package com.calvafen.skill.common.init;

import com.calvafen.skill.common.tileentity.CauldronPotionTileEntity;

import net.minecraft.block.Blocks;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class TileEntityInit {
    public static final DeferredRegister<TileEntityType<?>> TILE_ENTITIES = DeferredRegister.create(ForgeRegistries.TILE_ENTITIES, "skill");

    public static final RegistryObject<TileEntityType<CauldronPotionTileEntity>> CAULDRON_TE = TILE_ENTITIES.register("cauldron_potion_te",
            () -> TileEntityType.Builder.func_223042_a(CauldronPotionTileEntity::new, Blocks.field_150383_bp).func_206865_a(null));
}

// Stand-in for Minecraft 1.16's net.minecraft.util.SoundEvents: the sounds the mod names, registered in ForgeRegistries.SOUND_EVENTS, one object per id (the game is not to be had).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.registries.ForgeRegistries;

/**
 * Only the sounds declared below exist in this stub, while the game's class declares every vanilla
 * sound.
 */
public class SoundEvents {
    private static final Map<String, net.minecraft.sounds.SoundEvent> BY_ID = new HashMap<>();

    public static final SoundEvent field_187534_aX = sound("entity.enderman.teleport");
    public static final SoundEvent field_187604_bf = sound("entity.experience_orb.pickup");
    public static final SoundEvent field_187615_H = sound("item.bottle.fill");
    public static final SoundEvent field_187618_I = sound("item.bottle.fill_dragonbreath");
    public static final SoundEvent field_187621_J = sound("block.brewing_stand.brew");
    public static final SoundEvent field_187638_cR = sound("entity.item.pickup");
    public static final SoundEvent field_187646_bt = sound("entity.ender_eye.death");
    public static final SoundEvent field_187689_f = sound("block.anvil.land");
    public static final SoundEvent field_187718_dS = sound("entity.player.attack.crit");
    public static final SoundEvent field_187725_r = sound("block.anvil.use");
    public static final SoundEvent field_187767_eL = sound("item.shield.block");
    public static final SoundEvent field_187802_ec = sound("entity.ender_dragon.flap");
    public static final SoundEvent field_190021_aL = sound("block.enchantment_table.use");
    public static final SoundEvent field_203251_S = sound("block.bubble_column.bubble_pop");
    public static final SoundEvent field_203268_ij = sound("item.trident.return");
    public static final SoundEvent field_203274_ip = sound("item.trident.throw");
    public static final SoundEvent field_203280_iy = sound("entity.turtle.lay_egg");
    public static final SoundEvent field_219625_by = sound("item.crop.plant");

    /** The one sound object of this id, registered under it (both name sets' constants go through here). */
    protected static net.minecraft.sounds.SoundEvent sound(String path) {
        // Each id is registered in the Forge sound registry here, where the game registers its
        // constants in the vanilla sound registry.
        return BY_ID.computeIfAbsent(path, p -> {
            net.minecraft.sounds.SoundEvent sound = new net.minecraft.sounds.SoundEvent(new ResourceLocation("minecraft", p));
            ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation("minecraft", p), sound);
            return sound;
        });
    }
}

// Stand-in for Minecraft 1.16's net.minecraft.network.datasync.DataSerializers: the value kinds of synced entity data (the game is not to be had).
package net.minecraft.network.datasync;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.network.syncher.EntityDataSerializer;

public class DataSerializers {
;
    /**
     * Unlike the game's, these value kinds cannot write or read a buffer; each keeps a set value
     * as given.
     */
    public static final EntityDataSerializer<Integer> field_187192_b = new EntityDataSerializer<Integer>() {};
    public static final EntityDataSerializer<Float> field_187193_c = new EntityDataSerializer<Float>() {};
;
    public static final EntityDataSerializer<net.minecraft.item.ItemStack> field_187196_f = new EntityDataSerializer<net.minecraft.item.ItemStack>() {
        @Override public net.minecraft.item.ItemStack func_192717_a(net.minecraft.item.ItemStack value) { return value.func_77946_l(); }
    };
    public static final EntityDataSerializer<Boolean> field_187198_h = new EntityDataSerializer<Boolean>() {};
    public static final EntityDataSerializer<Optional<UUID>> field_187203_m = new EntityDataSerializer<Optional<UUID>>() {};
}

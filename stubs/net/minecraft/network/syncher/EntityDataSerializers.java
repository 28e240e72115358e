// Stand-in for Minecraft 1.20's net.minecraft.network.syncher.EntityDataSerializers: the same value kinds as DataSerializers under 1.20 names (the game is not to be had).
package net.minecraft.network.syncher;

import net.minecraft.network.datasync.DataSerializers;

public class EntityDataSerializers extends DataSerializers {
    public static final EntityDataSerializer<Integer> f_135028_ = field_187192_b;
    public static final EntityDataSerializer<Float> f_135029_ = field_187193_c;
}

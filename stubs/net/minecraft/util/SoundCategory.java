// Stand-in for Minecraft 1.16's net.minecraft.util.SoundCategory: the sound channels (the game is not to be had).
package net.minecraft.util;

public enum SoundCategory {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}

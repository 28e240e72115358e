// Stand-in for Minecraft 1.20's net.minecraft.sounds.SoundSource, the 1.20 twin of SoundCategory (an enum: no ladder) (the game is not to be had).
package net.minecraft.sounds;

public enum SoundSource {
    MASTER, MUSIC, RECORDS, WEATHER, BLOCKS, HOSTILE, NEUTRAL, PLAYERS, AMBIENT, VOICE
}

// Stand-in for Forge's net.minecraftforge.common.util.FakePlayer: a server player that no one plays (machines and the like; Forge is not to be had).
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;

public class FakePlayer extends net.minecraft.server.level.ServerPlayer {
    public FakePlayer(ServerLevel level, String name) { super(level.func_73046_m(), level, name); }
}

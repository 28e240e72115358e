// Stand-in for Forge 1.16's net.minecraftforge.fml.server.ServerLifecycleHooks: knows the running server (Forge is not to be had).
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    /** The server calls this as it starts; from then on it is the current server. */
    public static boolean handleServerAboutToStart(MinecraftServer server) {
        currentServer = server;
        return true;
    }

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }
}

// Stand-in for Minecraft 1.20's net.minecraft.client.multiplayer.ClientLevel: the 1.20 name of ClientWorld.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class ClientLevel extends net.minecraft.client.world.ClientWorld {
    public ClientLevel(World serverWorld) { super(serverWorld); }
}

// Stand-in for Minecraft 1.16's net.minecraft.inventory.container.Container: a screen-side view of inventories; with one JVM playing both sides there is nothing to sync (the game is not to be had).
package net.minecraft.inventory.container;

public abstract class Container {
    /** detectAndSendChanges: client and server share the same stacks here, so nothing is sent. */
    public void func_75142_b() {
    }

    /** broadcastChanges (1.20 name) */
    public void m_38946_() {
        func_75142_b();
    }
}

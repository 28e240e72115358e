// Stand-in for Forge's net.minecraftforge.client.settings.IKeyConflictContext: when a key binding is live.
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}

// Stand-in for Forge's net.minecraftforge.client.settings.KeyModifier: the modifier key a binding needs held (only NONE is used).
package net.minecraftforge.client.settings;

public enum KeyModifier {
    NONE;

    public boolean isActive() {
        return true;
    }
}

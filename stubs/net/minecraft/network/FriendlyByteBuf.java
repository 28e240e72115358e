// Stand-in for Minecraft 1.20's net.minecraft.network.FriendlyByteBuf: the 1.16 PacketBuffer it extends, with the 1.20 names (the game is not to be had).
package net.minecraft.network;

public class FriendlyByteBuf extends PacketBuffer {
    public FriendlyByteBuf() {
    }

    /** writeUtf (at most 32767 characters) */
    public FriendlyByteBuf m_130070_(String value) {
        writeUtf(value, 32767);
        return this;
    }

    /** readUtf(maxLength) */
    public String m_130136_(int maxLength) {
        return readUtf(maxLength);
    }
}

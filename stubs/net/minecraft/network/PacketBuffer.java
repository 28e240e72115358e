// Stand-in for Minecraft 1.16's net.minecraft.network.PacketBuffer: a growable byte buffer with reader/writer indexes and the game's encodings (big-endian numbers, VarInt-prefixed UTF-8 strings); holds the state of its 1.20 twin FriendlyByteBuf (the game is not to be had).
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PacketBuffer {
    private static final int MAX_STRING_LENGTH = 32767;

    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public PacketBuffer() {
    }

    // ---- raw bytes ----

    private void ensureWritable(int n) {
        if (writerIndex + n > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + n));
    }

    private void ensureReadable(int n) {
        if (readerIndex + n > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
        }
    }

    public PacketBuffer writeByte(int value) {
        ensureWritable(1);
        data[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        ensureReadable(1);
        return data[readerIndex++];
    }

    public short readUnsignedByte() {
        return (short) (readByte() & 0xFF);
    }

    public PacketBuffer writeBoolean(boolean value) {
        return writeByte(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return readByte() != 0;
    }

    public PacketBuffer writeInt(int value) {
        ensureWritable(4);
        for (int shift = 24; shift >= 0; shift -= 8) data[writerIndex++] = (byte) (value >>> shift);
        return this;
    }

    public int readInt() {
        ensureReadable(4);
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | data[readerIndex++] & 0xFF;
        return value;
    }

    public PacketBuffer writeLong(long value) {
        writeInt((int) (value >>> 32));
        return writeInt((int) value);
    }

    public long readLong() {
        long hi = readInt();
        return hi << 32 | readInt() & 0xFFFFFFFFL;
    }

    public PacketBuffer writeFloat(float value) {
        return writeInt(Float.floatToIntBits(value));
    }

    public float readFloat() {
        return Float.intBitsToFloat(readInt());
    }

    public PacketBuffer writeDouble(double value) {
        return writeLong(Double.doubleToLongBits(value));
    }

    public double readDouble() {
        return Double.longBitsToDouble(readLong());
    }

    private void writeVarInt(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
    }

    private int readVarInt() {
        int value = 0;
        for (int i = 0; ; i++) {
            if (i >= 5) throw new IllegalStateException("VarInt too big");
            byte b = readByte();
            value |= (b & 0x7F) << 7 * i;
            if ((b & 0x80) == 0) return value;
        }
    }

    // ---- strings: VarInt byte length, then UTF-8 ----

    protected void writeUtf(String value, int maxLength) {
        if (value.length() > maxLength) {
            // The game throws Netty's EncoderException here, not IllegalArgumentException; its
            // 1.16 writeString also differs in limit, capping the encoded byte count at maxLength,
            // while this caps characters at maxLength and bytes at three per character as 1.20
            // does.
            throw new IllegalArgumentException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length > maxLength * 3) {
            throw new IllegalArgumentException("String too big (was " + bytes.length + " bytes encoded, max " + maxLength * 3 + ")");
        }
        writeVarInt(bytes.length);
        ensureWritable(bytes.length);
        System.arraycopy(bytes, 0, data, writerIndex, bytes.length);
        writerIndex += bytes.length;
    }

    protected String readUtf(int maxLength) {
        int length = readVarInt();
        if (length > maxLength * 3) {
            // The game's string reads throw Netty's DecoderException rather than
            // IllegalStateException, and 1.16's readString allows four encoded bytes per character
            // where this allows three.
            throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3 + ")");
        }
        if (length < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
        ensureReadable(length);
        String value = new String(data, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        if (value.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + value.length() + " > " + maxLength + ")");
        }
        return value;
    }

    /** writeString (at most 32767 characters) */
    public PacketBuffer func_180714_a(String value) {
        writeUtf(value, MAX_STRING_LENGTH);
        return this;
    }

    /** readString (at most 32767 characters) */
    public String func_218666_n() {
        return readUtf(MAX_STRING_LENGTH);
    }
}

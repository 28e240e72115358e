// Stand-in for Forge's SimpleChannel (net.minecraftforge.fml.network.simple): indexed messages; sending encodes a message into real bytes, decodes it on the other side and calls its handler with a Context (Forge is not to be had).
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private static final class Message {
        final int index;
        final BiConsumer<Object, PacketBuffer> encoder;
        final Function<PacketBuffer, Object> decoder;
        final BiConsumer<Object, Supplier<NetworkEvent.Context>> handler;

        Message(int index, BiConsumer<Object, PacketBuffer> encoder, Function<PacketBuffer, Object> decoder,
                BiConsumer<Object, Supplier<NetworkEvent.Context>> handler) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.handler = handler;
        }
    }

    private final net.minecraft.resources.ResourceLocation name;
    private final Map<Class<?>, Message> byClass = new HashMap<>();
    private final Map<Integer, Message> byIndex = new HashMap<>();

    /** Made by NetworkRegistry.newSimpleChannel. */
    public SimpleChannel(net.minecraft.resources.ResourceLocation name) {
        this.name = name;
    }

    /**
     * B: the buffer type the codec takes (PacketBuffer or FriendlyByteBuf); C: the Context type the handler
     * takes (either version's). The channel always passes a FriendlyByteBuf and a 1.20 Context, which are both.
     */
    @SuppressWarnings("unchecked")
    public <MSG, B extends PacketBuffer, C extends net.minecraftforge.fml.network.NetworkEvent.Context> void registerMessage(
            int index, Class<MSG> messageType, BiConsumer<MSG, B> encoder, Function<B, MSG> decoder, BiConsumer<MSG, Supplier<C>> messageConsumer) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Message index out of range: " + index);
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        Message m = new Message(index, (BiConsumer<Object, PacketBuffer>) encoder, (Function<PacketBuffer, Object>) decoder,
                (BiConsumer<Object, Supplier<NetworkEvent.Context>>) (BiConsumer<?, ?>) messageConsumer);
        byClass.put(messageType, m);
        byIndex.put(index, m);
    }

    /** The registered message classes, by index (a host reads what a mod registered). */
    public java.util.List<Class<?>> getMessageTypes() {
        java.util.List<Class<?>> types = new java.util.ArrayList<>(byClass.keySet());
        types.sort(java.util.Comparator.comparingInt(t -> byClass.get(t).index));
        return types;
    }

    // The index byte, then the message's own bytes.
    private FriendlyByteBuf encode(Object message) {
        Message m = byClass.get(message.getClass());
        if (m == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(m.index);
        m.encoder.accept(message, buf);
        return buf;
    }

    private void deliver(FriendlyByteBuf buf, NetworkDirection direction, ServerPlayer sender) {
        int index = buf.readUnsignedByte();
        Message m = byIndex.get(index);
        if (m == null) throw new IllegalStateException("Received invalid discriminator byte " + index + " on channel " + name);
        Object message = m.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        m.handler.accept(message, () -> context);
    }

    // The host plays the one client: Minecraft's client player. Its server side is the current server's
    // player with the same UUID.
    private static net.minecraft.entity.player.PlayerEntity clientPlayer() {
        net.minecraft.client.Minecraft mc = net.minecraft.client.Minecraft.func_71410_x();
        return mc == null ? null : mc.field_71439_g;
    }

    private static boolean isClientPlayer(net.minecraft.entity.player.ServerPlayerEntity player) {
        net.minecraft.entity.player.PlayerEntity client = clientPlayer();
        return player != null && client != null && client.func_110124_au().equals(player.func_110124_au());
    }

    /** From the client to the server: handled with the client player's server player as sender; dropped when no client is connected. */
    public <MSG> void sendToServer(MSG message) {
        FriendlyByteBuf buf = encode(message);
        net.minecraft.entity.player.PlayerEntity client = clientPlayer();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (client == null || server == null) return;
        ServerPlayer sender = server.func_184103_al().func_177451_a(client.func_110124_au());
        if (sender != null) deliver(buf, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    /** From the server to the target players' clients: the one client here gets it if it is among them. */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        FriendlyByteBuf buf = encode(message);
        for (net.minecraft.entity.player.ServerPlayerEntity player : target.getPlayers()) {
            if (isClientPlayer(player)) {
                deliver(buf, NetworkDirection.PLAY_TO_CLIENT, null);
                return;
            }
        }
    }

    /** To the client at the other end of a player's connection (PLAY_TO_CLIENT), or from it to the server (PLAY_TO_SERVER). */
    public <MSG> void sendTo(MSG message, NetworkManager manager, NetworkDirection direction) {
        FriendlyByteBuf buf = encode(message);
        if (direction == NetworkDirection.PLAY_TO_SERVER) {
            deliver(buf, direction, (ServerPlayer) manager.getPlayer());
        } else if (isClientPlayer(manager.getPlayer())) {
            deliver(buf, direction, null);
        }
    }
}

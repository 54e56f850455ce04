// Stand-in for Forge 47: a channel of indexed messages. Each message sent is encoded into a FriendlyByteBuf, decoded by
package net.minecraftforge.network.simple;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, NetworkDirection direction, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> byIndex = new LinkedHashMap<>();
    private final Map<Class<?>, Message<?>> byType = new LinkedHashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    private synchronized void addMessage(Message<?> message) {
        if (byIndex.containsKey(message.index())) {
            throw new IllegalArgumentException("Channel " + name + ": message index " + message.index() + " used twice");
        }
        if (byType.containsKey(message.type())) {
            throw new IllegalArgumentException("Channel " + name + ": message class " + message.type().getName() + " registered twice");
        }
        byIndex.put(message.index(), message);
        byType.put(message.type(), message);
    }

    @SuppressWarnings("unchecked")
    private <M> Message<M> messageFor(M msg) {
        Message<M> message = (Message<M>) byType.get(msg.getClass());
        if (message == null) {
            throw new IllegalArgumentException("Channel " + name + ": unregistered message class " + msg.getClass().getName());
        }
        return message;
    }

    /**
     * No packet is sent here. The message is encoded and decoded in place, and its handler runs at
     * once on the calling thread, with the sender taken from the running server. Forge instead
     * sends a packet and queues consumerMainThread handlers on the receiver's main thread.
     */
    public <M> void sendToServer(M msg) {
        Message<M> message = messageFor(msg);
        if (message.direction() != null && message.direction() != NetworkDirection.PLAY_TO_SERVER) {
            throw new IllegalStateException("Channel " + name + ": " + msg.getClass().getSimpleName() + " cannot be sent to the server");
        }
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server == null || server.players().isEmpty()) {
            throw new IllegalStateException("Channel " + name + ": no server player to receive " + msg.getClass().getSimpleName());
        }
        ServerPlayer sender = clientsPlayer(server);
        deliver(message, msg, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M msg) {
        Message<M> message = messageFor(msg);
        if (message.direction() != null && message.direction() != NetworkDirection.PLAY_TO_CLIENT) {
            throw new IllegalStateException("Channel " + name + ": " + msg.getClass().getSimpleName() + " cannot be sent to a client");
        }
        List<ServerPlayer> players = target.targetPlayers();
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        ServerPlayer clientsPlayer = server == null || server.players().isEmpty() ? null : clientsPlayer(server);
        // Forge sends to every target player, but here only the local client's player gets the
        // message, once, and other targets get nothing. With no server running, any non-empty
        // target reaches the local client.
        for (ServerPlayer player : players) {
            if (clientsPlayer == null || player == clientsPlayer) {
                deliver(message, msg, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
                return;
            }
        }
    }

    private static ServerPlayer clientsPlayer(MinecraftServer server) {
        Player local = Minecraft.m_91087_().f_91074_;
        return server.players().stream().filter(p -> local != null && p.playerName().equals(local.playerName())).findFirst().orElse(server.players().get(0));
    }

    private <M> void deliver(Message<M> message, M msg, NetworkEvent.Context context) {
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        message.encoder().accept(msg, buffer);
        M received = message.decoder().apply(buffer);
        message.handler().accept(received, () -> context);
        context.setPacketHandled(true);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        private MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            this.consumer = handler;
            return this;
        }

        public void add() {
            if (encoder == null || decoder == null || consumer == null) {
                throw new IllegalStateException("Message " + type.getName() + " needs an encoder, a decoder and a consumer");
            }
            channel.addMessage(new Message<>(id, type, direction, encoder, decoder, consumer));
        }
    }
}

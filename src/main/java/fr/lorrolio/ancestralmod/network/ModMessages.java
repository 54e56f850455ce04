/*
 * Builds one SimpleChannel in register() and keeps it in INSTANCE, which both send helpers use, so
 * register() must run before any message is sent or those calls fail on a null channel. Messages
 * get ids from a counter, 0 to 3 in the order written. Each one is given its constructor as
 * decoder, toBytes as encoder and handle as the consumer run on the main thread.
 */
package fr.lorrolio.ancestralmod.network;

import fr.lorrolio.ancestralmod.AncestralMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's channel: three messages from the client to the server, and the progression sync back.
 */
public class ModMessages {
    private static SimpleChannel INSTANCE;

    /**
     * Ids depend only on registration order, so both sides must register the same classes in this
     * order; the counter is never reset.
     */
    private static int packetId = 0;
    private static int id() {
        return packetId++;
    }

    public static void register() {
        // Both version predicates accept any string, so a peer with another protocol version is
        // never refused.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation(AncestralMod.MOD_ID, "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        INSTANCE = net;

        net.messageBuilder(CompleteChallengeC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(CompleteChallengeC2SPacket::new)
                .encoder(CompleteChallengeC2SPacket::toBytes)
                .consumerMainThread(CompleteChallengeC2SPacket::handle)
                .add();

        net.messageBuilder(UnlockSkillC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(UnlockSkillC2SPacket::new)
                .encoder(UnlockSkillC2SPacket::toBytes)
                .consumerMainThread(UnlockSkillC2SPacket::handle)
                .add();

        net.messageBuilder(DowngradeSkillC2SPacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(DowngradeSkillC2SPacket::new)
                .encoder(DowngradeSkillC2SPacket::toBytes)
                .consumerMainThread(DowngradeSkillC2SPacket::handle)
                .add();

        // The only server-to-client message, and the one sendToClient is meant to carry.
        net.messageBuilder(ProgressionSyncS2CPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(ProgressionSyncS2CPacket::new)
                .encoder(ProgressionSyncS2CPacket::toBytes)
                .consumerMainThread(ProgressionSyncS2CPacket::handle)
                .add();
    }

    public static <MSG> void sendToServer(MSG message) {
        INSTANCE.sendToServer(message);
    }

    public static <MSG> void sendToClient(MSG message, ServerPlayer player) {
        // PLAYER targets only that one player's connection.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), message);
    }
}

package fr.lorrolio.ancestralmod.network;

import fr.lorrolio.ancestralmod.rpg.Challenge;
import fr.lorrolio.ancestralmod.rpg.ChallengeRegistry;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client to mark a challenge done. The server checks the request again before it
 * changes anything.
 */
public class CompleteChallengeC2SPacket {
    private final String challengeId;

    public CompleteChallengeC2SPacket(String challengeId) {
        this.challengeId = challengeId;
    }

    /**
     * Reads the single string that toBytes writes.
     */
    public CompleteChallengeC2SPacket(FriendlyByteBuf buf) {
        this.challengeId = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(this.challengeId);
    }

    @SuppressWarnings("removal")
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        // Runs later on the queued work, not on the thread that received the packet.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                // Sur le serveur : Valider le défi et envoyer la nouvelle progression
                // Seuls les défis à lire (textOnly) dont le parent est fait se valident ainsi ; les autres
                // se valident sur le serveur par leur condition.
                Challenge challenge = ChallengeRegistry.CHALLENGES.get(challengeId);
                player.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(p -> {
                    // If the challenge is unknown, already completed, or not yet unlocked, nothing
                    // changes and no sync is sent.
                    if (challenge != null && challenge.isTextOnly() && !p.isCompleted(challengeId)
                            && (challenge.getParent() == null || p.isCompleted(challenge.getParent().getId()))) {
                        // The isCompleted check above stops a repeated request from completing the
                        // challenge twice.
                        p.complete(challengeId);
                        // On renvoie l'info au joueur
                        ModMessages.sendToClient(new ProgressionSyncS2CPacket(p), player);
                    }
                });
            }
        });
        return true;
    }
}

/*
 * Carries a full snapshot of one player's progression from server to client: completed challenge
 * ids, per-challenge progress counts, skill levels and ancestral points. The server builds it from
 * a PlayerProgression. toBytes writes each part as a count followed by its entries, and the buffer
 * constructor reads them back in the same order. On the client, handle replaces the local
 * progression contents with the snapshot instead of merging into them.
 */
package fr.lorrolio.ancestralmod.network;

import fr.lorrolio.ancestralmod.rpg.PlayerProgression;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class ProgressionSyncS2CPacket {
    private final List<String> completedChallenges;
    private final Map<String, Integer> progress;
    private final Map<String, Integer> unlockedSkills;
    private final int ancestralPoints;

    public ProgressionSyncS2CPacket(PlayerProgression progression) {
        // Each collection is copied into a new list or map. Later changes to the server-side
        // progression therefore do not alter a packet that is still waiting to be written.
        this.completedChallenges = new ArrayList<>(progression.getCompletedChallenges());
        this.progress = new HashMap<>(progression.getChallengeProgress());
        this.unlockedSkills = new HashMap<>(progression.getUnlockedSkills());
        this.ancestralPoints = progression.getAncestralPoints();
    }

    public ProgressionSyncS2CPacket(FriendlyByteBuf buf) {
        // Reads must follow exactly the order toBytes writes: the list count and ids, the progress
        // count and id/value pairs, the skill count and id/level pairs, then the points integer.
        // Any mismatch shifts every later read.
        int size = buf.readInt();
        this.completedChallenges = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            this.completedChallenges.add(buf.m_130277_());
        }

        int progressSize = buf.readInt();
        this.progress = new HashMap<>(progressSize);
        for (int i = 0; i < progressSize; i++) {
            String id = buf.m_130277_();
            int val = buf.readInt();
            this.progress.put(id, val);
        }

        int skillsSize = buf.readInt();
        this.unlockedSkills = new HashMap<>(skillsSize);
        for (int i = 0; i < skillsSize; i++) {
            this.unlockedSkills.put(buf.m_130277_(), buf.readInt());
        }

        this.ancestralPoints = buf.readInt();
    }

    public void toBytes(FriendlyByteBuf buf) {
        // Each count is written before its entries so the reader knows how many strings or pairs
        // to read before the next section starts.
        buf.writeInt(completedChallenges.size());
        for (String id : completedChallenges) {
            buf.m_130070_(id);
        }

        buf.writeInt(progress.size());
        for (Map.Entry<String, Integer> entry : progress.entrySet()) {
            buf.m_130070_(entry.getKey());
            buf.writeInt(entry.getValue());
        }

        buf.writeInt(unlockedSkills.size());
        for (Map.Entry<String, Integer> entry : unlockedSkills.entrySet()) {
            buf.m_130070_(entry.getKey());
            buf.writeInt(entry.getValue());
        }

        buf.writeInt(ancestralPoints);
    }

    @SuppressWarnings("removal")
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            // When f_91074_ is null, the snapshot is dropped, not kept for later.
            if (Minecraft.m_91087_().f_91074_ != null) {
                Minecraft.m_91087_().f_91074_.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(p -> {
                    // Clearing before adding means entries absent from the snapshot are removed
                    // here too, instead of lingering from an earlier sync.
                    p.getCompletedChallenges().clear();
                    p.getCompletedChallenges().addAll(completedChallenges);
                    p.getChallengeProgress().clear();
                    p.getChallengeProgress().putAll(progress);
                    p.getUnlockedSkills().clear();
                    p.getUnlockedSkills().putAll(unlockedSkills);
                    p.setAncestralPoints(ancestralPoints);
                });
            }
        });
        return true;
    }
}

/*
 * Lowers one skill by one level on the server and pays back the points that level cost. The skill
 * id is the packet's only field, and the buffer constructor reads it in the order toBytes writes
 * it. On the server thread, the handler looks up the skill and the sender's progression. It then
 * changes the points and the level, and pushes a full ProgressionSyncS2CPacket so the client copy
 * matches.
 */
package fr.lorrolio.ancestralmod.network;

import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;
import fr.lorrolio.ancestralmod.rpg.SkillRegistry;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class DowngradeSkillC2SPacket {
    private final String skillId;

    public DowngradeSkillC2SPacket(String skillId) {
        this.skillId = skillId;
    }

    public DowngradeSkillC2SPacket(FriendlyByteBuf buf) {
        this.skillId = buf.m_130277_();
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130070_(skillId);
    }

    @SuppressWarnings("removal")
    public boolean handle(Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) {
                SkillRegistry.Skill skill = SkillRegistry.SKILLS.get(skillId);

                if (skill != null) {
                    player.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(p -> {
                        int currentLevel = p.getSkillLevel(skillId);

                        // A skill already at level 0 is left unchanged, and the player gets no
                        // message.
                        if (currentLevel > 0) {
                            // Calcul du prix rendu : on rend le prix du palier sur lequel on est
                            int refund = skill.getCost(currentLevel - 1);

                            // This mirrors UnlockSkillC2SPacket. Going from level 2 to 3 charged
                            // getCost(2), so downgrading from 3 gives back getCost(3 - 1) =
                            // getCost(2).
                            p.setAncestralPoints(p.getAncestralPoints() + refund);
                            p.setSkillLevel(skillId, currentLevel - 1);

                            // The packet is built after both setters, so its snapshot carries the
                            // new level and points.
                            ModMessages.sendToClient(new ProgressionSyncS2CPacket(p), player);
                            player.m_240418_(Component.m_237110_("system.ancestralmod.skill_downgraded", skill.getName(), p.getSkillLevel(skillId)), true);
                        }
                    });
                }
            }
        });
        return true;
    }
}

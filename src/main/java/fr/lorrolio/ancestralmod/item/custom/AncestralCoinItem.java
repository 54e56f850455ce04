/*
 * Converts ancestral coins into ancestral points on use. On the server, one coin, or the whole
 * stack when the player is sneaking, is worth 10 points each. The points are added to the player's
 * progression capability, which is then sent to the client in a sync packet. The player also gets
 * a status message and a sound, and the coins used are removed unless the player is in creative
 * mode.
 */
package fr.lorrolio.ancestralmod.item.custom;

import fr.lorrolio.ancestralmod.network.ModMessages;
import fr.lorrolio.ancestralmod.network.ProgressionSyncS2CPacket;
import fr.lorrolio.ancestralmod.rpg.PlayerProgressionProvider;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class AncestralCoinItem extends Item {
    public AncestralCoinItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (!pLevel.m_5776_()) {
            // Accroupi : utilise toute la pile
            int amount = pPlayer.m_6144_() ? itemstack.m_41613_() : 1;
            int totalPoints = amount * 10;

            pPlayer.getCapability(PlayerProgressionProvider.PLAYER_PROGRESSION).ifPresent(progression -> {
                progression.addAncestralPoints(totalPoints);
                if (pPlayer instanceof ServerPlayer serverPlayer) {
                    // The sync is sent right after the change so the client's copy matches the
                    // server.
                    ModMessages.sendToClient(new ProgressionSyncS2CPacket(progression), serverPlayer);
                }
            });

            // The message, sound and stack shrink run whether or not the capability was present.
            pPlayer.m_5661_(Component.m_237113_("§6+" + totalPoints + " §7Ancestral Coins"), true);

            pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_11871_,
                    SoundSource.PLAYERS, 0.5F, 0.4F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));

            if (!pPlayer.m_150110_().f_35937_) {
                itemstack.m_41774_(amount);
            }
        }
        return InteractionResultHolder.m_19092_(itemstack, pLevel.m_5776_());
    }
}

package fr.lorrolio.ancestralmod.item.custom;

import fr.lorrolio.ancestralmod.client.gui.AncestralCodexScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Opens the codex screen when used.
 */
public class AncestralCodexItem extends Item {
    public AncestralCodexItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // The screen is only created on the client side. The server just returns the stack.
        if (pLevel.m_5776_()) {
            openCodexGui();
        }
        // The result succeeds on the client and passes on the server.
        return InteractionResultHolder.m_19092_(pPlayer.m_21120_(pHand), pLevel.m_5776_());
    }

    private void openCodexGui() {
        Minecraft.m_91087_().m_91152_(new AncestralCodexScreen());
    }
}

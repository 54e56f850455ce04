/*
 * Opens the codex screen when the item is used on the client; on the server it only returns the
 * held stack.
 */
package fr.lorrolio.ancestralmod.item.custom;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class AncestralCodexItem extends Item {
    public AncestralCodexItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        // Only the client side opens the screen. The stack comes back unchanged, with a result
        // that depends on the side.
        if (pLevel.m_5776_()) {
            openCodexGui();
        }
        return InteractionResultHolder.m_19092_(pPlayer.m_21120_(pHand), pLevel.m_5776_());
    }

    private void openCodexGui() {
        // The screen classes are only referenced from the client class, so a dedicated server
        // never loads them.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> AncestralCodexItemClient::openCodexGui);
    }
}

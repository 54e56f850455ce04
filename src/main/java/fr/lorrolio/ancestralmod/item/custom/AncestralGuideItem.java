/*
 * Opens the guide book when used on the client, reaching AncestralGuideItemClient through
 * DistExecutor so the book screen code is only touched on the client. The held stack is returned
 * unchanged.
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

public class AncestralGuideItem extends Item {
    public AncestralGuideItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        if (pLevel.f_46443_) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> AncestralGuideItemClient::openBook);
        }
        return InteractionResultHolder.m_19092_(pPlayer.m_21120_(pUsedHand), pLevel.m_5776_());
    }
}

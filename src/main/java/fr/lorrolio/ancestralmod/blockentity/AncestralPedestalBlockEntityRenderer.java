/*
 * Draws a pedestal's displayed stack by rendering the block entity's cached ItemEntity 1.25 blocks
 * up, centred on the block, and draws nothing for an empty stack.
 */
package fr.lorrolio.ancestralmod.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;

public class AncestralPedestalBlockEntityRenderer implements BlockEntityRenderer<AncestralPedestalBlockEntity> {
    
    private final BlockEntityRendererProvider.Context context;
    
    public AncestralPedestalBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
    }
    
    @Override
    public void m_6922_(AncestralPedestalBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, 
                      MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
        ItemStack displayItem = pBlockEntity.getDisplayItem();
        
        // Checked here as well because getOrCreateItemEntity clears its cache and returns null
        // when the stack is empty.
        if (!displayItem.m_41619_()) {
            renderItemAbovePedestal(pBlockEntity, pPartialTick, pPoseStack, pBufferSource, pPackedLight, pPackedOverlay);
        }
    }
    
    private void renderItemAbovePedestal(AncestralPedestalBlockEntity pBlockEntity, float pPartialTick, 
                                        PoseStack pPoseStack, MultiBufferSource pBufferSource, 
                                        int pPackedLight, int pPackedOverlay) {
        ItemEntity itemEntity = pBlockEntity.getOrCreateItemEntity();
        // Also null when the block entity has no level yet.
        if (itemEntity == null) {
            return;
        }
        
        Minecraft minecraft = Minecraft.m_91087_();
        
        // The push/pop pair keeps the translation from leaking into later rendering that shares
        // this pose stack.
        pPoseStack.m_85836_();
        
        // Position l'item avec plus de hauteur (1.25 blocs au-dessus)
        pPoseStack.m_85837_(0.5, 1.25, 0.5);
        
        // Orientation neutre : l'animation vient du tick de l'ItemEntity
        itemEntity.m_146922_(0.0F);
        itemEntity.m_146926_(0.0F);
        
        // Rendered at the translated origin with a yaw of 0, so the position comes from the pose
        // stack and not from the entity's own 0,0,0 position.
        minecraft.m_91290_().m_114384_(
            itemEntity,
            0.0,
            0.0,
            0.0,
            0.0F,
            pPartialTick,
            pPoseStack,
            pBufferSource,
            pPackedLight
        );
        
        pPoseStack.m_85849_();
    }
}

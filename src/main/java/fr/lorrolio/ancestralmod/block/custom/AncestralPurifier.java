/*
 * Defines a block that hands its inventory, ticking and menu to an AncestralPurifierBlockEntity.
 * The block creates the entity, attaches a ticker forwarding to the entity's tick, opens it as a
 * menu titled "Ancestral Purifier" on use, and scatters its items when replaced by a different
 * block. No outline override appears here, so the shape is the inherited one.
 */
package fr.lorrolio.ancestralmod.block.custom;

import fr.lorrolio.ancestralmod.blockentity.AncestralPurifierBlockEntity;
import fr.lorrolio.ancestralmod.blockentity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike the forge and infuser, this block declares no SHAPE or outline method.
 */
public class AncestralPurifier extends BaseEntityBlock {

    public AncestralPurifier() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(2.0F)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_60955_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // ModBlockEntities.ANCESTRAL_PURIFIER must be this entity's type, or the ticker below is
        // not created.
        return new AncestralPurifierBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The ticker checks the requested type against the registered purifier type and passes
        // level, position and state to the entity's tick.
        return m_152132_(blockEntityType, ModBlockEntities.ANCESTRAL_PURIFIER.get(),
                (level1, pos, state1, blockEntity) -> blockEntity.tick(level1, pos, state1));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // When f_46443_ is false, player is cast to ServerPlayer and the entity is opened through
        // NetworkHooks.openScreen, with pos passed alongside.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof AncestralPurifierBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                        (AncestralPurifierBlockEntity) blockEntity, Component.m_237113_("Ancestral Purifier")), pos);
            }
        }
        // SUCCESS is returned whether or not a menu opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // The inventory drops only when m_60734_() differs between old and new state. A same-block
        // state change keeps it.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof AncestralPurifierBlockEntity) {
                Containers.m_19002_(level, pos, ((AncestralPurifierBlockEntity) blockEntity).getItems());
            }
        }
        // super follows the drop, because BaseEntityBlock's removal discards the block entity
        // whose items were just read.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

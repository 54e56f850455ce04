/*
 * Defines a block that delegates its contents and logic to an AncestralForgeBlockEntity. The block
 * creates that entity for its position and gives it a ticker that forwards to the entity's tick.
 * On use it opens the entity as a menu titled "Ancestral Forge". When the block gives way to a
 * different block, it scatters the entity's items from getItems(). The block itself stores no
 * state, and the outline comes from one shared static shape.
 */
package fr.lorrolio.ancestralmod.block.custom;

import fr.lorrolio.ancestralmod.blockentity.AncestralForgeBlockEntity;
import fr.lorrolio.ancestralmod.blockentity.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

/**
 * The outline is a union of a 14-wide body and a narrower top part. The top starts at y 13,
 * exactly where the body stops, so the two boxes touch without overlapping. Neither box reaches x
 * or z 0 or 16, so the outline never fills the block's full width.
 */
public class AncestralForge extends BaseEntityBlock {

    // Hitbox réelle du modèle 3D (corps + cloche)
    public static final VoxelShape SHAPE = Shapes.m_83110_(
            // Corps principal - de y=0 à y=13
            Block.m_49796_(1, 0, 1, 15, 13, 15),
            // Cloche du haut - de y=13
            Block.m_49796_(3, 13, 3, 13, 15, 13)
    );

    public AncestralForge() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(2.0F)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_60955_());
    }

    /**
     * Returns the same SHAPE for every state, position and context, so the outline never varies.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity created here must be the type registered as ModBlockEntities.ANCESTRAL_FORGE,
        // or the ticker below never attaches.
        return new AncestralForgeBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The ticker is built from the requested blockEntityType and the registered forge type.
        // The lambda passes level, position and state unchanged to the entity's tick.
        return m_152132_(blockEntityType, ModBlockEntities.ANCESTRAL_FORGE.get(),
                (level1, pos, state1, blockEntity) -> blockEntity.tick(level1, pos, state1));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // The menu opens only when f_46443_ is false. The branch casts player to ServerPlayer for
        // NetworkHooks.openScreen and passes pos along with the menu provider.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // If the entity at pos is missing or of another type, nothing opens.
            if (blockEntity instanceof AncestralForgeBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                        (AncestralForgeBlockEntity) blockEntity, Component.m_237113_("Ancestral Forge")), pos);
            }
        }
        // SUCCESS is returned in every case, on both sides and whether or not a menu opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Contents drop only when state.m_60734_() and newState.m_60734_() differ. A change that
        // keeps that value leaves the items in the entity.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof AncestralForgeBlockEntity) {
                Containers.m_19002_(level, pos, ((AncestralForgeBlockEntity) blockEntity).getItems());
            }
        }
        // super runs after the drop, because BaseEntityBlock's removal discards the block entity
        // and getItems() would then have nothing to read.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

/*
 * Defines a block whose inventory, ticking and menu all belong to an AncestralInfuserBlockEntity.
 * The block creates that entity and attaches a ticker that forwards to its tick method. On use it
 * opens the entity as a menu titled "Ancestral Infuser". When replaced by a different block, it
 * scatters the entity's items. The outline is a static three-box union: full-width slabs at the
 * bottom (0 to 4) and top (12 to 16) around a narrower middle (1 to 15 wide, 4 to 12 high).
 */
package fr.lorrolio.ancestralmod.block.custom;

import fr.lorrolio.ancestralmod.blockentity.AncestralInfuserBlockEntity;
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
 * The outline reaches all six faces of the block, unlike the forge's, because the base and top
 * boxes span 0 to 16 on x and z. Only the middle band is inset by one unit on each side.
 */
public class AncestralInfuser extends BaseEntityBlock {

    // Combiner la base, le corps central et la partie supérieure
    public static final VoxelShape SHAPE = Shapes.m_83124_(
            // Base/piédestal (y=0 à y=4)
            Block.m_49796_(0, 0, 0, 16, 4, 16),
            // Corps central
            Block.m_49796_(1, 4, 1, 15, 12, 15),
            // Partie supérieure (y=12 à y=16)
            Block.m_49796_(0, 12, 0, 16, 16, 16)
    );

    public AncestralInfuser() {
        super(BlockBehaviour.Properties.m_284310_()
                .m_60978_(2.0F)
                .m_60999_()
                .m_60918_(SoundType.f_56742_)
                .m_60955_());
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // The same static SHAPE is returned for any state, position or collision context.
        return SHAPE;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity must match ModBlockEntities.ANCESTRAL_INFUSER for the ticker below to be
        // created.
        return new AncestralInfuserBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> blockEntityType) {
        // The requested blockEntityType is matched against the registered infuser type. The lambda
        // then calls the entity's own tick with the level, position and state it receives.
        return m_152132_(blockEntityType, ModBlockEntities.ANCESTRAL_INFUSER.get(),
                (level1, pos, state1, blockEntity) -> blockEntity.tick(level1, pos, state1));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
                                 InteractionHand hand, BlockHitResult hit) {
        // The menu is opened only when f_46443_ is false. Inside, player is cast to ServerPlayer
        // for NetworkHooks.openScreen, with pos sent alongside the provider.
        if (!level.f_46443_) {
            BlockEntity blockEntity = level.m_7702_(pos);
            // A missing or foreign block entity at pos opens nothing, and the interaction still
            // reports SUCCESS.
            if (blockEntity instanceof AncestralInfuserBlockEntity) {
                NetworkHooks.openScreen((ServerPlayer) player, new SimpleMenuProvider(
                        (AncestralInfuserBlockEntity) blockEntity, Component.m_237113_("Ancestral Infuser")), pos);
            }
        }
        // SUCCESS is returned on both sides whatever happened above.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Items drop only if m_60734_() differs between the old and new state. Swapping to another
        // state of the same block keeps the inventory.
        if (state.m_60734_() != newState.m_60734_()) {
            BlockEntity blockEntity = level.m_7702_(pos);
            if (blockEntity instanceof AncestralInfuserBlockEntity) {
                Containers.m_19002_(level, pos, ((AncestralInfuserBlockEntity) blockEntity).getItems());
            }
        }
        // Calling super last keeps the block entity alive until getItems() has been scattered,
        // because BaseEntityBlock's removal discards it.
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

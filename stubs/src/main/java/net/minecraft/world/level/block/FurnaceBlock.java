// Stand-in for Minecraft 1.20.1 (net.minecraft): the furnace block; its block entity cooks on the server tick.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Containers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Has no facing or lit state and no use action, so clicking it passes instead of opening the
 * furnace menu as in Minecraft.
 */
public class FurnaceBlock extends BaseEntityBlock {
    public FurnaceBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FurnaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return level.f_46443_ ? null : m_152132_(type, BlockEntityType.f_58917_, AbstractFurnaceBlockEntity::m_155013_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Only the items are dropped on removal here; Minecraft also pays out the stored recipe
        // experience and updates comparators.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof AbstractFurnaceBlockEntity furnace) {
            Containers.m_19002_(level, pos, furnace.furnaceItems());
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}

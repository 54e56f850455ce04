// Stand-in for Minecraft 1.20.1 (net.minecraft): a crop (wheat) growing through ages 0 to 7; bone meal advances it.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Only bone meal changes the age in this stub; Minecraft's crop also grows on random ticks and
 * needs farmland and light to stay placed.
 */
public class CropBlock extends Block implements BonemealableBlock {
    private static final int MAX_AGE = 7;
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, MAX_AGE);

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52244_, 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return state.m_61143_(f_52244_) < MAX_AGE;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        int age = Math.min(MAX_AGE, state.m_61143_(f_52244_) + 2 + random.m_188503_(4));
        level.m_7731_(pos, state.m_61124_(f_52244_, age), 2);
    }
}

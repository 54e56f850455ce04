// Stand-in for Minecraft 1.20.1 (net.minecraft): picks the tree a sapling grows into.
package net.minecraft.world.level.block.grower;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractTreeGrower {
    @Nullable
    protected abstract ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers);

    /**
     * Not in Minecraft, whose grower uses this key only inside growTree, which this stub lacks.
     */
    @Nullable
    public final ResourceKey<ConfiguredFeature<?, ?>> chooseFeatureKey(RandomSource random, boolean hasFlowers) {
        return m_213888_(random, hasFlowers);
    }
}

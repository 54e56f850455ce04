/*
 * Supplies tree growers that turn a sapling's growth into a configured feature. ORBAYA is an
 * anonymous grower whose only job is to name ModConfiguredFeatures.ORBAYA_KEY.
 */
package fr.lorrolio.ancestralmod.worldgen.tree;

import fr.lorrolio.ancestralmod.worldgen.ModConfiguredFeatures;

import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.grower.AbstractTreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

import org.jetbrains.annotations.Nullable;

public class ModTreeGrowers {
    public static final AbstractTreeGrower ORBAYA = new AbstractTreeGrower() {
        @Nullable
        @Override
        protected ResourceKey<ConfiguredFeature<?, ?>> m_213888_(RandomSource random, boolean hasFlowers) {
            // The random source and the flower flag are ignored, so every growth uses the same
            // feature and this method never returns null.
            return ModConfiguredFeatures.ORBAYA_KEY;
        }
    };
}

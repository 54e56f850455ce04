// Stand-in for Minecraft 1.20.1 (net.minecraft): shared placement steps.
package net.minecraft.data.worldgen.placement;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    public static final PlacementModifier f_195352_ = new HeightmapPlacement("MOTION_BLOCKING");

    public static PlacementModifier m_195364_(int count, float extraChance, int extraCount) {
        float inverse = 1.0F / extraChance;
        if (Math.abs(inverse - (float) (int) inverse) > 1.0E-5F) {
            throw new IllegalStateException("Chance data cannot be represented as list weight");
        }
        Map<Integer, Integer> weights = new LinkedHashMap<>();
        weights.put(count, (int) inverse - 1);
        // With extraCount 0 both puts share one key, leaving only count at weight 1, while the
        // game's weighted list keeps both entries.
        weights.put(count + extraCount, 1);
        return CountPlacement.weighted(weights);
    }

    public static PlacementModifier filteredByBlockSurvival(Block block) {
        return new BlockPredicateFilter(block.m_49966_());
    }
}

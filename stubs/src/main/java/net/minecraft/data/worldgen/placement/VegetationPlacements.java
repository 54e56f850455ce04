// Stand-in for Minecraft 1.20.1 (net.minecraft): placement steps of trees and plants.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

public class VegetationPlacements {
    public static List<PlacementModifier> m_195481_(PlacementModifier count, Block sapling) {
        return List.of(count, InSquarePlacement.m_191715_(), new SurfaceWaterDepthFilter(0),
                new HeightmapPlacement("OCEAN_FLOOR"), BiomeFilter.m_191561_(), PlacementUtils.filteredByBlockSurvival(sapling));
    }
}

/*
 * Builds the ore placement lists in a fixed order: a count or rarity step, spreading across the
 * chunk, a height range and a biome check.
 */
package fr.lorrolio.ancestralmod.worldgen;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;

public class ModOrePlacement {
    /**
     * Each modifier works on the positions the previous one produced. Attempts are therefore
     * multiplied or thinned first, then spread, lifted to a height and checked against the biome.
     */
    public static List<PlacementModifier> orePlacement(PlacementModifier countModifier,
            PlacementModifier heightModifier) {
        return List.of(countModifier, InSquarePlacement.m_191715_(), heightModifier, BiomeFilter.m_191561_());
    }

    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier heightModifier) {
        return orePlacement(CountPlacement.m_191628_(count), heightModifier);
    }

    /**
     * chance is a one-in-chance roll per chunk; for example, 4 gives a vein attempt in about a
     * quarter of chunks.
     */
    public static List<PlacementModifier> rareOrePlacement(int chance, PlacementModifier heightModifier) {
        return orePlacement(RarityFilter.m_191900_(chance), heightModifier);
    }
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): answers which structure piece covers a position, from the pieces
package net.minecraft.world.level;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;

public class StructureManager {
    private final Map<ResourceKey<Structure>, List<StructureStart.Piece>> pieces = new LinkedHashMap<>();

    /**
     * No member here adds pieces, so every lookup returns the empty start; Minecraft searches
     * generated structures.
     */
    public StructureStart m_220488_(BlockPos pos, ResourceKey<Structure> structure) {
        List<StructureStart.Piece> placed = pieces.getOrDefault(structure, List.of());
        for (StructureStart.Piece piece : placed) {
            if (piece.contains(pos)) {
                return new StructureStart(structure, placed);
            }
        }
        return StructureStart.f_73561_;
    }
}

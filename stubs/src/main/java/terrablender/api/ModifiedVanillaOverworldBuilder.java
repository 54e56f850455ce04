// Stand-in for the Terrablender API: collects which vanilla overworld biomes a region replaces.
package terrablender.api;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class ModifiedVanillaOverworldBuilder {
    private final Map<ResourceKey<Biome>, ResourceKey<Biome>> replacements = new LinkedHashMap<>();

    public void replaceBiome(ResourceKey<Biome> from, ResourceKey<Biome> to) {
        if (replacements.containsKey(from)) {
            throw new IllegalArgumentException("Biome " + from.m_135782_() + " is already replaced");
        }
        replacements.put(from, to);
    }

    public ResourceKey<Biome> replacementFor(ResourceKey<Biome> original) {
        return replacements.getOrDefault(original, original);
    }
}

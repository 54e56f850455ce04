// Stand-in for the Terrablender API: a weighted region of a dimension with its own biome layout.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
    private final ResourceLocation name;
    private final RegionType type;

    public Region(ResourceLocation name, RegionType type, int weight) {
        if (weight <= 0) {
            throw new IllegalArgumentException("Region weight must be positive, got " + weight);
        }
        // The weight is checked but not kept, so there is no getWeight as in Terrablender's
        // Region, and nothing here weighs regions against each other.
        this.name = name;
        this.type = type;
    }

    public ResourceLocation getName() {
        return name;
    }

    public RegionType getType() {
        return type;
    }

    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
    }

    protected void addModifiedVanillaOverworldBiomes(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper,
            Consumer<ModifiedVanillaOverworldBuilder> onModify) {
        ModifiedVanillaOverworldBuilder builder = new ModifiedVanillaOverworldBuilder();
        onModify.accept(builder);
        for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> mapping : vanillaOverworldLayout()) {
            mapper.accept(Pair.of(mapping.getFirst(), builder.replacementFor(mapping.getSecond())));
        }
    }

    public List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> collectOverworldMappings() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mappings = new ArrayList<>();
        addBiomes(null, mappings::add);
        return mappings;
    }

    public ResourceKey<Biome> biomeAt(long temperature, long humidity, long continentalness, long erosion, long depth, long weirdness) {
        ResourceKey<Biome> best = null;
        long bestFitness = Long.MAX_VALUE;
        for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> mapping : collectOverworldMappings()) {
            long fitness = mapping.getFirst().fitness(temperature, humidity, continentalness, erosion, depth, weirdness);
            if (fitness < bestFitness) {
                bestFitness = fitness;
                best = mapping.getSecond();
            }
        }
        return best;
    }

    /**
     * The stub's layout is only a grid of five temperature and five humidity bands over inland
     * surface points, plus one ocean and one beach point. Terrablender's version reproduces the
     * full vanilla overworld layout.
     */
    private static List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> vanillaOverworldLayout() {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> layout = new ArrayList<>();
        Climate.Parameter inland = Climate.Parameter.m_186822_(-0.11F, 1.0F);
        Climate.Parameter anyErosion = Climate.Parameter.m_186822_(-1.0F, 1.0F);
        Climate.Parameter surface = Climate.Parameter.m_186820_(0.0F);
        Climate.Parameter anyWeirdness = Climate.Parameter.m_186822_(-1.0F, 1.0F);
        Climate.Parameter[] temperatures = {
                Climate.Parameter.m_186822_(-1.0F, -0.45F), Climate.Parameter.m_186822_(-0.45F, -0.15F),
                Climate.Parameter.m_186822_(-0.15F, 0.2F), Climate.Parameter.m_186822_(0.2F, 0.55F),
                Climate.Parameter.m_186822_(0.55F, 1.0F)};
        Climate.Parameter[] humidities = {
                Climate.Parameter.m_186822_(-1.0F, -0.35F), Climate.Parameter.m_186822_(-0.35F, -0.1F),
                Climate.Parameter.m_186822_(-0.1F, 0.1F), Climate.Parameter.m_186822_(0.1F, 0.3F),
                Climate.Parameter.m_186822_(0.3F, 1.0F)};
        String[][] biomes = {
                {"snowy_plains", "snowy_plains", "snowy_plains", "snowy_taiga", "taiga"},
                {"plains", "plains", "forest", "taiga", "old_growth_spruce_taiga"},
                {"plains", "sunflower_plains", "forest", "birch_forest", "dark_forest"},
                {"savanna", "savanna", "plains", "jungle", "swamp"},
                {"desert", "desert", "desert", "badlands", "badlands"}};
        for (int t = 0; t < temperatures.length; t++) {
            for (int h = 0; h < humidities.length; h++) {
                ResourceKey<Biome> biome = switch (biomes[t][h]) {
                    case "plains" -> Biomes.f_48202_;
                    case "sunflower_plains" -> Biomes.f_48176_;
                    case "savanna" -> Biomes.f_48157_;
                    default -> Biomes.vanilla(biomes[t][h]);
                };
                layout.add(Pair.of(new Climate.ParameterPoint(temperatures[t], humidities[h], inland, anyErosion, surface,
                        anyWeirdness, 0L), biome));
            }
        }
        Climate.Parameter anyTemperature = Climate.Parameter.m_186822_(-1.0F, 1.0F);
        Climate.Parameter anyHumidity = Climate.Parameter.m_186822_(-1.0F, 1.0F);
        layout.add(Pair.of(new Climate.ParameterPoint(anyTemperature, anyHumidity, Climate.Parameter.m_186822_(-1.0F, -0.19F),
                anyErosion, surface, anyWeirdness, 0L), Biomes.vanilla("ocean")));
        layout.add(Pair.of(new Climate.ParameterPoint(anyTemperature, anyHumidity, Climate.Parameter.m_186822_(-0.19F, -0.11F),
                anyErosion, surface, anyWeirdness, 0L), Biomes.vanilla("beach")));
        return layout;
    }
}

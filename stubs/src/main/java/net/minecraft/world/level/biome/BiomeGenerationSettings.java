// Stand-in for Minecraft 1.20.1 (net.minecraft): the carvers and placed features of a biome, by decoration step.
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
    private final List<List<Holder<PlacedFeature>>> features;

    private BiomeGenerationSettings(List<List<Holder<PlacedFeature>>> features) {
        this.features = features;
    }

    public void writeTo(JsonObject biomeJson) {
        biomeJson.add("carvers", new JsonObject());
        JsonArray steps = new JsonArray();
        for (List<Holder<PlacedFeature>> step : features) {
            JsonArray ids = new JsonArray();
            for (Holder<PlacedFeature> feature : step) {
                ids.add(feature.unwrapKey()
                        .orElseThrow(() -> new IllegalStateException("Biome lists an unnamed placed feature"))
                        .m_135782_().toString());
            }
            steps.add(ids);
        }
        biomeJson.add("features", steps);
    }

    public static class Builder {
        private final HolderGetter<PlacedFeature> placedFeatures;
        private final List<List<Holder<PlacedFeature>>> features = new ArrayList<>();

        /**
         * The carver getter is ignored and no carvers can be added, so "carvers" is always written
         * empty; Minecraft's builder keeps carvers by carving step.
         */
        public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<ConfiguredWorldCarver<?>> worldCarvers) {
            this.placedFeatures = placedFeatures;
        }

        public Builder m_255155_(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            int index = step.stepIndex();
            while (features.size() <= index) {
                features.add(new ArrayList<>());
            }
            features.get(index).add(placedFeatures.m_255043_(feature));
            return this;
        }

        public BiomeGenerationSettings m_255380_() {
            List<List<Holder<PlacedFeature>>> copy = new ArrayList<>();
            for (List<Holder<PlacedFeature>> step : features) {
                copy.add(List.copyOf(step));
            }
            return new BiomeGenerationSettings(List.copyOf(copy));
        }
    }
}

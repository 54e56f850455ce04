// Stand-in for Minecraft 1.20.1 (net.minecraft): a feature with its settings (the worldgen/configured_feature registry's entries).
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", feature.name().toString());
        json.add("config", config.toJson());
        return json;
    }
}

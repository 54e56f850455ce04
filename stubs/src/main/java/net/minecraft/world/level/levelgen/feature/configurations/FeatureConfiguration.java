// Stand-in for Minecraft 1.20.1 (net.minecraft): the settings a feature is configured with.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

public interface FeatureConfiguration {
    JsonObject toJson();
}

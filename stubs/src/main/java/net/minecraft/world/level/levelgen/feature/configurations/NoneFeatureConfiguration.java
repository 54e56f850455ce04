// Stand-in for Minecraft 1.20.1 (net.minecraft): the empty feature configuration.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

public class NoneFeatureConfiguration implements FeatureConfiguration {
    public static final NoneFeatureConfiguration f_67816_ = new NoneFeatureConfiguration();

    @Override
    public JsonObject toJson() {
        return new JsonObject();
    }
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): settings of the simple_block feature (one block from a state provider).
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class SimpleBlockConfiguration implements FeatureConfiguration {
    private final BlockStateProvider toPlace;

    public SimpleBlockConfiguration(BlockStateProvider toPlace) {
        this.toPlace = toPlace;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("to_place", toPlace.toJson());
        return json;
    }
}

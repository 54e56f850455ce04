// Stand-in for Forge 47: builds a block state file of variants (state -> model).
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;

import net.minecraft.data.DataProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class VariantBlockStateBuilder {
    private final Block owner;
    private final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.m_49965_().m_61056_()) {
            setModels(variantKey(state), mapper.apply(state));
        }
        return this;
    }

    /**
     * Variants are keyed here by the comma-joined property string only; Forge keys them by partial
     * block states and offers partialState() for a subset of properties, which this stub lacks.
     */
    VariantBlockStateBuilder setModels(String variantKey, ConfiguredModel... models) {
        if (variants.containsKey(variantKey)) {
            throw new IllegalArgumentException("Variant '" + variantKey + "' of " + owner + " already has models");
        }
        if (models.length == 0) {
            throw new IllegalArgumentException("No models for variant '" + variantKey + "' of " + owner);
        }
        variants.put(variantKey, models);
        return this;
    }

    private static String variantKey(BlockState state) {
        StringJoiner key = new StringJoiner(",");
        DataProvider.propertyValueNames(state).forEach((name, value) -> key.add(name + "=" + value));
        return key.toString();
    }

    public JsonObject toJson() {
        JsonObject variantsJson = new JsonObject();
        variants.forEach((key, models) -> {
            if (models.length == 1) {
                variantsJson.add(key, models[0].toJson());
            } else {
                JsonArray array = new JsonArray();
                for (ConfiguredModel model : models) {
                    array.add(model.toJson());
                }
                variantsJson.add(key, array);
            }
        });
        JsonObject json = new JsonObject();
        json.add("variants", variantsJson);
        return json;
    }
}

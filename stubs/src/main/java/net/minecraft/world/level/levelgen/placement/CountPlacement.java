// Stand-in for Minecraft 1.20.1 (net.minecraft): repeats the placement a number of times (constant or a weighted choice).
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class CountPlacement extends PlacementModifier {
    private final Map<Integer, Integer> weightedCounts;

    private CountPlacement(Map<Integer, Integer> weightedCounts) {
        this.weightedCounts = weightedCounts;
    }

    public static CountPlacement m_191628_(int count) {
        // Minecraft's of accepts any count; 0..256 is checked only when a count is decoded.
        if (count < 0 || count > 256) {
            throw new IllegalArgumentException("Count must be within 0..256, got " + count);
        }
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        counts.put(count, 0);
        return new CountPlacement(counts);
    }

    public static CountPlacement weighted(Map<Integer, Integer> countWeights) {
        return new CountPlacement(new LinkedHashMap<>(countWeights));
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = typed("count");
        if (weightedCounts.size() == 1 && weightedCounts.values().iterator().next() == 0) {
            json.addProperty("count", weightedCounts.keySet().iterator().next());
        } else {
            JsonObject provider = new JsonObject();
            provider.addProperty("type", "minecraft:weighted_list");
            JsonArray distribution = new JsonArray();
            weightedCounts.forEach((count, weight) -> {
                JsonObject entry = new JsonObject();
                entry.addProperty("data", count);
                entry.addProperty("weight", weight);
                distribution.add(entry);
            });
            provider.add("distribution", distribution);
            json.add("count", provider);
        }
        return json;
    }
}

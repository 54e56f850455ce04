// Stand-in for Minecraft 1.20.1 (net.minecraft): an int provider uniform between two bounds (both inclusive).
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class UniformInt extends IntProvider {
    private final int minInclusive;
    private final int maxInclusive;

    private UniformInt(int minInclusive, int maxInclusive) {
        this.minInclusive = minInclusive;
        this.maxInclusive = maxInclusive;
    }

    public static UniformInt m_146622_(int minInclusive, int maxInclusive) {
        if (maxInclusive < minInclusive) throw new IllegalArgumentException("Max must be at least min, min_inclusive: " + minInclusive + ", max_inclusive: " + maxInclusive);
        return new UniformInt(minInclusive, maxInclusive);
    }

    @Override
    public JsonElement toJson() {
        JsonObject value = new JsonObject();
        value.addProperty("min_inclusive", minInclusive);
        value.addProperty("max_inclusive", maxInclusive);
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.add("value", value);
        return json;
    }

    @Override public String toString() { return "[" + minInclusive + "-" + maxInclusive + "]"; }
}

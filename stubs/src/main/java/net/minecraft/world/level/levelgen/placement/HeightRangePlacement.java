// Stand-in for Minecraft 1.20.1 (net.minecraft): sets the height of the position from a height provider (uniform or triangular).
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.VerticalAnchor;

public class HeightRangePlacement extends PlacementModifier {
    private final JsonObject height;

    private HeightRangePlacement(JsonObject height) {
        this.height = height;
    }

    public static HeightRangePlacement m_191680_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        JsonObject height = new JsonObject();
        height.addProperty("type", "minecraft:uniform");
        height.add("max_inclusive", maxInclusive.toJson());
        height.add("min_inclusive", minInclusive.toJson());
        return new HeightRangePlacement(height);
    }

    public static HeightRangePlacement m_191692_(VerticalAnchor minInclusive, VerticalAnchor maxInclusive) {
        JsonObject height = new JsonObject();
        height.addProperty("type", "minecraft:trapezoid");
        height.add("max_inclusive", maxInclusive.toJson());
        height.add("min_inclusive", minInclusive.toJson());
        return new HeightRangePlacement(height);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = typed("height_range");
        json.add("height", height.deepCopy());
        return json;
    }
}

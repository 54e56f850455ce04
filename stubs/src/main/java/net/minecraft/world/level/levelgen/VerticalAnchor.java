// Stand-in for Minecraft 1.20.1 (net.minecraft): a height given absolutely or relative to the world's bottom.
package net.minecraft.world.level.levelgen;

import com.google.gson.JsonObject;

public record VerticalAnchor(String kind, int value) {
    public static VerticalAnchor m_158922_(int y) {
        return new VerticalAnchor("absolute", y);
    }

    public static VerticalAnchor m_158930_(int aboveBottom) {
        return new VerticalAnchor("above_bottom", aboveBottom);
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty(kind, value);
        return json;
    }
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): moves the position to the top of a heightmap.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class HeightmapPlacement extends PlacementModifier {
    private final String heightmap;

    public HeightmapPlacement(String heightmap) {
        this.heightmap = heightmap;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = typed("heightmap");
        json.addProperty("heightmap", heightmap);
        return json;
    }
}

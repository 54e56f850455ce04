// Stand-in for Minecraft 1.20.1 (net.minecraft): keeps positions with at most a given depth of water above the surface.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class SurfaceWaterDepthFilter extends PlacementModifier {
    private final int maxWaterDepth;

    public SurfaceWaterDepthFilter(int maxWaterDepth) {
        this.maxWaterDepth = maxWaterDepth;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = typed("surface_water_depth_filter");
        json.addProperty("max_water_depth", maxWaterDepth);
        return json;
    }
}

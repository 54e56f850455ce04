// Stand-in for Minecraft 1.20.1 (net.minecraft): one step of a placed feature's placement (count, spread, height, filters).
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public abstract class PlacementModifier {
    public abstract JsonObject toJson();

    protected static JsonObject typed(String vanillaName) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:" + vanillaName);
        return json;
    }
}

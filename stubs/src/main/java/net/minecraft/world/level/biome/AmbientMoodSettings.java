// Stand-in for Minecraft 1.20.1 (net.minecraft): the cave "mood" sound settings of a biome.
package net.minecraft.world.level.biome;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public record AmbientMoodSettings(ResourceLocation soundEvent, int tickDelay, int blockSearchExtent, double soundPositionOffset) {
    public static final AmbientMoodSettings f_47387_ = new AmbientMoodSettings(new ResourceLocation("minecraft", "ambient.cave"), 6000, 8, 2.0D);

    /**
     * Writes the fields by hand, where Minecraft encodes these settings with a codec.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("block_search_extent", blockSearchExtent);
        json.addProperty("offset", soundPositionOffset);
        json.addProperty("sound", soundEvent.toString());
        json.addProperty("tick_delay", tickDelay);
        return json;
    }
}

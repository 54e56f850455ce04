// Stand-in for Minecraft 1.20.1 (net.minecraft): which mobs spawn in a biome (the mod's biome has none).
package net.minecraft.world.level.biome;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class MobSpawnSettings {
    private static final List<String> CATEGORIES = List.of("monster", "creature", "ambient", "axolotls",
            "underground_water_creature", "water_creature", "water_ambient", "misc");

    private MobSpawnSettings() {
    }

    public void writeTo(JsonObject biomeJson) {
        biomeJson.add("spawn_costs", new JsonObject());
        JsonObject spawners = new JsonObject();
        for (String category : CATEGORIES) {
            spawners.add(category, new JsonArray());
        }
        biomeJson.add("spawners", spawners);
    }

    /**
     * This builder takes no spawns or costs, so every biome gets empty spawners, unlike
     * Minecraft's builder.
     */
    public static class Builder {
        public MobSpawnSettings m_48381_() {
            return new MobSpawnSettings();
        }
    }
}

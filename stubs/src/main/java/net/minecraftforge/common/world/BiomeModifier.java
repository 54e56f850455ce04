// Stand-in for Forge 47: changes biomes as they load (entries of the forge:biome_modifier registry).
package net.minecraftforge.common.world;

import com.google.gson.JsonObject;

/**
 * Forge's interface has modify and codec; this stub has only toJson.
 */
public interface BiomeModifier {
    JsonObject toJson();
}

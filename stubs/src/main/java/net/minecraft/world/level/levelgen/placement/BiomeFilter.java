// Stand-in for Minecraft 1.20.1 (net.minecraft): keeps positions whose biome lists the placed feature.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class BiomeFilter extends PlacementModifier {
    private static final BiomeFilter INSTANCE = new BiomeFilter();

    public static BiomeFilter m_191561_() {
        return INSTANCE;
    }

    @Override
    public JsonObject toJson() {
        return typed("biome");
    }
}

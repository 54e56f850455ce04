// Stand-in for Minecraft 1.20.1 (net.minecraft): a configured feature with its placement steps (the worldgen/placed_feature registry's entries).
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
    /**
     * Minecraft serializes this through a codec; here a feature lacking a registry key throws.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("feature", feature.unwrapKey()
                .orElseThrow(() -> new IllegalStateException("Placed feature refers to an unnamed configured feature"))
                .m_135782_().toString());
        JsonArray steps = new JsonArray();
        for (PlacementModifier modifier : placement) {
            steps.add(modifier.toJson());
        }
        json.add("placement", steps);
        return json;
    }
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): keeps a placement with a chance of 1 in N.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonObject;

public class RarityFilter extends PlacementModifier {
    private final int chance;

    private RarityFilter(int chance) {
        this.chance = chance;
    }

    public static RarityFilter m_191900_(int chance) {
        // Only this stub rejects non-positive chances.
        if (chance <= 0) {
            throw new IllegalArgumentException("Rarity chance must be positive, got " + chance);
        }
        return new RarityFilter(chance);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = typed("rarity_filter");
        json.addProperty("chance", chance);
        return json;
    }
}

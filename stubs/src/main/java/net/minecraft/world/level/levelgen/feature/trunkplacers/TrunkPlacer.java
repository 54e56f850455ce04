// Stand-in for Minecraft 1.20.1 (net.minecraft): places a tree's trunk: base height plus two random extras.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.google.gson.JsonObject;

public abstract class TrunkPlacer {
    protected final int baseHeight;
    protected final int heightRandA;
    protected final int heightRandB;

    protected TrunkPlacer(int baseHeight, int heightRandA, int heightRandB) {
        // Minecraft's constructor accepts any heights; these ranges are checked only when
        // decoding.
        if (baseHeight < 0 || baseHeight > 32 || heightRandA < 0 || heightRandA > 24 || heightRandB < 0 || heightRandB > 24) {
            throw new IllegalArgumentException("Trunk heights out of range: " + baseHeight + ", " + heightRandA + ", " + heightRandB);
        }
        this.baseHeight = baseHeight;
        this.heightRandA = heightRandA;
        this.heightRandB = heightRandB;
    }

    protected abstract String typeName();

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", typeName());
        json.addProperty("base_height", baseHeight);
        json.addProperty("height_rand_a", heightRandA);
        json.addProperty("height_rand_b", heightRandB);
        return json;
    }
}

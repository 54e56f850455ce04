// Stand-in for Minecraft 1.20.1 (net.minecraft): the round blob of leaves of oak-like trees.
package net.minecraft.world.level.levelgen.feature.foliageplacers;

import com.google.gson.JsonObject;

import net.minecraft.util.valueproviders.IntProvider;

public class BlobFoliagePlacer extends FoliagePlacer {
    protected final int height;

    public BlobFoliagePlacer(IntProvider radius, IntProvider offset, int height) {
        super(radius, offset);
        if (height < 0 || height > 16) {
            throw new IllegalArgumentException("Foliage height must be within 0..16, got " + height);
        }
        this.height = height;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:blob_foliage_placer");
        json.addProperty("height", height);
        json.add("offset", offset.toJson());
        json.add("radius", radius.toJson());
        return json;
    }
}

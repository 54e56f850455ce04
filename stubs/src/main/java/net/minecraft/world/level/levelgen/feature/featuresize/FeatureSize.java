// Stand-in for Minecraft 1.20.1 (net.minecraft): the free space a tree needs around its trunk.
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.google.gson.JsonObject;

public abstract class FeatureSize {
    public abstract JsonObject toJson();
}

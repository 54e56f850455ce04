// Stand-in for Minecraft 1.20.1 (net.minecraft): an int value provider, written as JSON by the data generation.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;

public abstract class IntProvider {
    public abstract JsonElement toJson();
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): gives an int, fixed or drawn from a random source.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;

public abstract class IntProvider {
    public abstract JsonElement toJson();
}

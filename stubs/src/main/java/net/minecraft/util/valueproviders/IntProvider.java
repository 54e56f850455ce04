// Stand-in for Minecraft 1.20.1 (net.minecraft): gives an int, fixed or drawn from a random source.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;

import net.minecraft.util.RandomSource;

public abstract class IntProvider {
    public abstract int m_214085_(RandomSource random);

    public abstract int minValue();

    public abstract int maxValue();

    public abstract JsonElement toJson();
}

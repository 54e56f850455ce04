// Stand-in for Minecraft 1.20.1 (net.minecraft): an int provider that always gives one value.
package net.minecraft.util.valueproviders;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

public class ConstantInt extends IntProvider {
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt m_146483_(int value) {
        return new ConstantInt(value);
    }

    @Override public JsonElement toJson() { return new JsonPrimitive(value); }
    @Override public String toString() { return Integer.toString(value); }
}

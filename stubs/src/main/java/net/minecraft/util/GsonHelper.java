// Stand-in for Minecraft 1.20.1 (net.minecraft): typed reads of JSON members, failing with a clear message.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static JsonObject m_13930_(JsonObject object, String member) {
        JsonElement element = require(object, member);
        if (!element.isJsonObject()) throw new JsonSyntaxException("Expected " + member + " to be a JsonObject, was " + typeOf(element));
        return element.getAsJsonObject();
    }

    public static JsonArray m_13933_(JsonObject object, String member) {
        JsonElement element = require(object, member);
        if (!element.isJsonArray()) throw new JsonSyntaxException("Expected " + member + " to be a JsonArray, was " + typeOf(element));
        return element.getAsJsonArray();
    }

    private static JsonElement require(JsonObject object, String member) {
        // The message repeats the member name where vanilla names the expected type, such as
        // "expected to find a JsonObject".
        if (!object.has(member)) throw new JsonSyntaxException("Missing " + member + ", expected to find a " + member);
        return object.get(member);
    }

    private static String typeOf(JsonElement element) {
        if (element == null || element.isJsonNull()) return "null";
        if (element.isJsonArray()) return "an array";
        if (element.isJsonObject()) return "an object";
        if (element.getAsJsonPrimitive().isNumber()) return "a number";
        if (element.getAsJsonPrimitive().isBoolean()) return "a boolean";
        return "a string";
    }
}

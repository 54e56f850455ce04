// Stand-in for Minecraft 1.20.1 (net.minecraft): sets the count of the dropped stack.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction {
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        JsonObject json = new JsonObject();
        json.addProperty("function", "minecraft:set_count");
        json.addProperty("add", false);
        json.add("count", count.toJson());
        return LootItemFunction.ofJson(json);
    }
}

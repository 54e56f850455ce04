// Stand-in for Minecraft 1.20.1 (net.minecraft): changes the stack a loot entry gives (count, bonus, decay...).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;

public interface LootItemFunction {
    JsonObject toJson();

    interface Builder {
        LootItemFunction build();
    }

    static Builder ofJson(JsonObject json) {
        LootItemFunction function = json::deepCopy;
        return () -> function;
    }
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): a loot table: its pools.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public class LootTable {
    public static Builder lootTable() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        /**
         * Minecraft's builder has no toJson; param set and random sequence are set on that builder
         * instead.
         */
        public JsonObject toJson(LootContextParamSet type, ResourceLocation tableId) {
            JsonObject json = new JsonObject();
            json.addProperty("type", type.name().toString());
            if (!pools.isEmpty()) {
                JsonArray array = new JsonArray();
                pools.forEach(pool -> array.add(pool.toJson()));
                json.add("pools", array);
            }
            json.addProperty("random_sequence", tableId.toString());
            return json;
        }
    }
}

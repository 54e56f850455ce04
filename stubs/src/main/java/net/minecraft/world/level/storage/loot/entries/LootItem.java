// Stand-in for Minecraft 1.20.1 (net.minecraft): a loot entry giving one item (then changed by its functions).
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.DataProvider;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem {
    public static Builder m_79579_(ItemLike item) {
        return new Builder(DataProvider.itemId(item));
    }

    /**
     * Has no weight or quality settings, which Minecraft's single-item entry builder supports.
     */
    public static class Builder extends LootPoolEntryContainer.Builder<Builder> implements FunctionUserBuilder<Builder> {
        private final String itemId;
        private final List<LootItemFunction> functions = new ArrayList<>();

        Builder(String itemId) {
            this.itemId = itemId;
        }

        @Override
        protected Builder getThis() {
            return this;
        }

        @Override
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build());
            return this;
        }

        @Override
        protected void writeFields(JsonObject json) {
            json.addProperty("type", "minecraft:item");
            if (!functions.isEmpty()) {
                JsonArray array = new JsonArray();
                functions.forEach(function -> array.add(function.toJson()));
                json.add("functions", array);
            }
            json.addProperty("name", itemId);
        }
    }
}

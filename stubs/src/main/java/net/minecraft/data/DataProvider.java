// Stand-in for Minecraft 1.20.1 (net.minecraft): a data generator step that writes files into a pack.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public interface DataProvider {
    Comparator<String> KEY_ORDER = Comparator.comparingInt((String key) -> key.equals("type") ? 0 : key.equals("parent") ? 1 : 2).thenComparing(Comparator.naturalOrder());

    Gson PRETTY_GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> run(CachedOutput output);

    String getName();

    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        String text = PRETTY_GSON.toJson(sortKeys(json)) + "\n";
        // Writes at once on this thread and returns a done future; the game's saveStable hashes
        // the JSON and writes it on a background executor, returning that pending task.
        output.writeIfNeeded(path, text.getBytes(StandardCharsets.UTF_8));
        return CompletableFuture.completedFuture(null);
    }

    static JsonElement sortKeys(JsonElement json) {
        if (json.isJsonObject()) {
            JsonObject sorted = new JsonObject();
            List<Map.Entry<String, JsonElement>> entries = new ArrayList<>(json.getAsJsonObject().entrySet());
            entries.sort(Map.Entry.comparingByKey(KEY_ORDER));
            for (Map.Entry<String, JsonElement> entry : entries) {
                sorted.add(entry.getKey(), sortKeys(entry.getValue()));
            }
            return sorted;
        }
        if (json.isJsonArray()) {
            JsonArray sorted = new JsonArray();
            for (JsonElement element : json.getAsJsonArray()) {
                sorted.add(sortKeys(element));
            }
            return sorted;
        }
        return json;
    }

    static String itemId(ItemLike item) {
        Item asItem = item.m_5456_();
        Object key = ForgeRegistries.ITEMS.getKey(asItem);
        if (key == null) {
            throw new IllegalStateException("Unregistered item " + asItem);
        }
        return key.toString();
    }

    static String blockId(Block block) {
        Object key = ForgeRegistries.BLOCKS.getKey(block);
        if (key == null) {
            throw new IllegalStateException("Unregistered block " + block);
        }
        return key.toString();
    }

    static JsonObject stateJson(BlockState state) {
        JsonObject json = new JsonObject();
        json.addProperty("Name", blockId(state.m_60734_()));
        Map<String, String> properties = propertyValueNames(state);
        if (!properties.isEmpty()) {
            JsonObject props = new JsonObject();
            properties.forEach(props::addProperty);
            json.add("Properties", props);
        }
        return json;
    }

    static Map<String, String> propertyValueNames(BlockState state) {
        Map<String, String> names = new java.util.TreeMap<>();
        state.m_61148_().forEach((property, value) -> names.put(property.m_61708_(), valueName(property, value)));
        return names;
    }

    private static <T extends Comparable<T>> String valueName(Property<T> property, Comparable<?> value) {
        return property.m_6940_(property.m_61709_().cast(value));
    }
}

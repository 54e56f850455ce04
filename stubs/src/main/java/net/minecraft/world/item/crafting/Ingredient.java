// Stand-in for Minecraft 1.20.1 (net.minecraft): what a recipe slot accepts (items and/or item tags).
package net.minecraft.world.item.crafting;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import org.jetbrains.annotations.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    private record Value(@Nullable ItemStack stack, @Nullable ResourceLocation tag) {
        List<ItemStack> stacks() {
            if (stack != null) {
                return List.of(stack);
            }
            List<ItemStack> stacks = new ArrayList<>();
            // Tag members are read here from data/<namespace>/tags/items/<path>.json files on the
            // class path when the ingredient first resolves, not from the tags Minecraft loads
            // with the server's data.
            for (Item item : itemsOfTag(tag, new HashSet<>())) {
                stacks.add(new ItemStack(item));
            }
            return stacks;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            if (stack != null) {
                json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())));
            } else {
                json.addProperty("tag", tag.toString());
            }
            return json;
        }
    }

    private final List<Value> values;
    @Nullable
    private ItemStack[] resolved;

    private Ingredient(List<Value> values) {
        this.values = values;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        List<Value> values = new ArrayList<>();
        for (ItemLike item : items) {
            ItemStack stack = new ItemStack(item);
            if (!stack.m_41619_()) {
                values.add(new Value(stack, null));
            }
        }
        return values.isEmpty() ? f_43901_ : new Ingredient(values);
    }

    public static Ingredient m_43927_(ItemStack... stacks) {
        List<Value> values = new ArrayList<>();
        for (ItemStack stack : stacks) {
            if (!stack.m_41619_()) {
                values.add(new Value(stack.m_41777_(), null));
            }
        }
        return values.isEmpty() ? f_43901_ : new Ingredient(values);
    }

    public ItemStack[] m_43908_() {
        if (resolved == null) {
            List<ItemStack> stacks = new ArrayList<>();
            for (Value value : values) {
                stacks.addAll(value.stacks());
            }
            resolved = stacks.toArray(new ItemStack[0]);
        }
        return resolved;
    }

    public boolean m_43947_() {
        return values.isEmpty();
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (m_43947_()) {
            return stack.m_41619_();
        }
        for (ItemStack accepted : m_43908_()) {
            if (stack.m_150930_(accepted.m_41720_())) {
                return true;
            }
        }
        return false;
    }

    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = m_43908_();
        // The count is written here as a fixed four-byte int, while Minecraft writes a VarInt, so
        // the two byte layouts differ.
        buffer.writeInt(stacks.length);
        for (ItemStack stack : stacks) {
            buffer.m_130055_(stack);
        }
    }

    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        int size = buffer.readInt();
        ItemStack[] stacks = new ItemStack[size];
        for (int i = 0; i < size; i++) {
            stacks[i] = buffer.m_130267_();
        }
        return m_43927_(stacks);
    }

    public JsonElement m_43942_() {
        if (values.size() == 1) {
            return values.get(0).toJson();
        }
        JsonArray array = new JsonArray();
        for (Value value : values) {
            array.add(value.toJson());
        }
        return array;
    }

    public static Ingredient m_43917_(@Nullable JsonElement json) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        // Forge custom ingredients that carry a type key are not recognised here, so such an
        // object is read as a plain item or tag entry.
        if (json.isJsonObject()) {
            return new Ingredient(List.of(valueFromJson(json.getAsJsonObject())));
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.size() == 0) {
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            }
            List<Value> values = new ArrayList<>();
            for (JsonElement element : array) {
                if (!element.isJsonObject()) {
                    throw new JsonSyntaxException("Expected item to be an object");
                }
                values.add(valueFromJson(element.getAsJsonObject()));
            }
            return new Ingredient(values);
        }
        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }

    private static Value valueFromJson(JsonObject json) {
        if (json.has("item") && json.has("tag")) {
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        }
        if (json.has("item")) {
            return new Value(new ItemStack(ShapedRecipe.itemFromId(json.get("item").getAsString())), null);
        }
        if (json.has("tag")) {
            return new Value(null, new ResourceLocation(json.get("tag").getAsString()));
        }
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    private static Set<Item> itemsOfTag(ResourceLocation tag, Set<ResourceLocation> visiting) {
        Set<Item> items = new LinkedHashSet<>();
        if (!visiting.add(tag)) {
            return items;
        }
        String id = tag.toString();
        int colon = id.indexOf(':');
        String path = "data/" + id.substring(0, colon) + "/tags/items/" + id.substring(colon + 1) + ".json";
        for (URL url : resources(path)) {
            try (InputStream in = url.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) {
                    items.clear();
                }
                if (!json.has("values")) {
                    continue;
                }
                for (JsonElement entry : json.getAsJsonArray("values")) {
                    String value = entry.isJsonObject() ? entry.getAsJsonObject().get("id").getAsString() : entry.getAsString();
                    if (value.startsWith("#")) {
                        items.addAll(itemsOfTag(new ResourceLocation(value.substring(1)), visiting));
                    } else {
                        ResourceLocation key = new ResourceLocation(value);
                        // Unknown ids are skipped here whatever the entry's required flag says,
                        // while Minecraft fails to load a tag that has a missing required entry.
                        if (ForgeRegistries.ITEMS.containsKey(key)) {
                            items.add(ForgeRegistries.ITEMS.getValue(key));
                        }
                    }
                }
            } catch (IOException | RuntimeException e) {
            }
        }
        return items;
    }

    private static List<URL> resources(String path) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = Ingredient.class.getClassLoader();
        }
        try {
            Enumeration<URL> urls = loader.getResources(path);
            return Collections.list(urls);
        } catch (IOException e) {
            return List.of();
        }
    }

    @Override
    public String toString() {
        return "Ingredient" + Arrays.toString(m_43908_());
    }
}

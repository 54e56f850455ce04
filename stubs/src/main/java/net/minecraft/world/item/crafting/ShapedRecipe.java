// Stand-in for Minecraft 1.20.1 (net.minecraft): only the JSON result-stack reader of shaped recipes (the mod's serializers use it).
package net.minecraft.world.item.crafting;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class ShapedRecipe {
    private ShapedRecipe() {
    }

    public static ItemStack m_151274_(JsonObject json) {
        if (!json.has("item")) {
            throw new JsonSyntaxException("Missing item, expected to find a string");
        }
        Item item = itemFromId(json.get("item").getAsString());
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) {
            throw new JsonSyntaxException("Invalid output count: " + count);
        }
        ItemStack stack = new ItemStack(item, count);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            // Forge parses nbt as SNBT, but here a string value is parsed as JSON and copyJsonInto
            // makes every number an int tag with any fraction dropped and skips arrays and nulls,
            // so list and double tags cannot be written.
            if (nbt.isJsonPrimitive()) {
                nbt = JsonParser.parseString(nbt.getAsString());
            }
            if (!nbt.isJsonObject()) {
                throw new JsonSyntaxException("Expected nbt to be an object");
            }
            CompoundTag tag = stack.m_41784_();
            copyJsonInto(nbt.getAsJsonObject(), tag);
        }
        return stack;
    }

    static Item itemFromId(String id) {
        ResourceLocation key = new ResourceLocation(id);
        if (!ForgeRegistries.ITEMS.containsKey(key)) {
            throw new JsonSyntaxException("Unknown item '" + id + "'");
        }
        Item item = ForgeRegistries.ITEMS.getValue(key);
        if (item == null || item == Items.f_41852_) {
            throw new JsonSyntaxException("Invalid item: " + id);
        }
        return item;
    }

    private static void copyJsonInto(JsonObject json, CompoundTag tag) {
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject()) {
                CompoundTag child = new CompoundTag();
                copyJsonInto(value.getAsJsonObject(), child);
                tag.m_128365_(entry.getKey(), child);
            } else if (value.isJsonPrimitive()) {
                JsonPrimitive primitive = value.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    tag.m_128379_(entry.getKey(), primitive.getAsBoolean());
                } else if (primitive.isNumber()) {
                    tag.m_128405_(entry.getKey(), primitive.getAsInt());
                } else {
                    tag.m_128359_(entry.getKey(), primitive.getAsString());
                }
            }
        }
    }
}

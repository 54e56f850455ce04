// Stand-in for Minecraft 1.20.1 (net.minecraft): a condition on a loot pool or entry (explosion, tool, enchantment chance...).
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Minecraft's LootItemCondition is an interface with a class per condition, built through
 * builders; here one final class holds each condition as JSON.
 */
public final class LootItemCondition {
    private final JsonObject json;

    private LootItemCondition(JsonObject json) {
        this.json = json;
    }

    public JsonObject toJson() {
        return json.deepCopy();
    }

    private static JsonObject named(String condition) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", "minecraft:" + condition);
        return json;
    }

    public static LootItemCondition survivesExplosion() {
        return new LootItemCondition(named("survives_explosion"));
    }

    public static LootItemCondition hasSilkTouch() {
        JsonObject json = named("match_tool");
        JsonObject predicate = new JsonObject();
        JsonArray enchantments = new JsonArray();
        JsonObject silkTouch = new JsonObject();
        silkTouch.addProperty("enchantment", "minecraft:silk_touch");
        JsonObject levels = new JsonObject();
        levels.addProperty("min", 1);
        silkTouch.add("levels", levels);
        enchantments.add(silkTouch);
        predicate.add("enchantments", enchantments);
        json.add("predicate", predicate);
        return new LootItemCondition(json);
    }

    public static LootItemCondition hasShears() {
        JsonObject json = named("match_tool");
        JsonObject predicate = new JsonObject();
        JsonArray items = new JsonArray();
        items.add("minecraft:shears");
        predicate.add("items", items);
        json.add("predicate", predicate);
        return new LootItemCondition(json);
    }

    public static LootItemCondition anyOf(LootItemCondition... terms) {
        JsonObject json = named("any_of");
        JsonArray array = new JsonArray();
        for (LootItemCondition term : terms) {
            array.add(term.toJson());
        }
        json.add("terms", array);
        return new LootItemCondition(json);
    }

    public static LootItemCondition inverted(LootItemCondition term) {
        JsonObject json = named("inverted");
        json.add("term", term.toJson());
        return new LootItemCondition(json);
    }

    /**
     * Takes the enchantment as an id string, where Minecraft's table-bonus condition takes the
     * Enchantment itself.
     */
    public static LootItemCondition tableBonus(String enchantmentId, float... chances) {
        JsonObject json = named("table_bonus");
        JsonArray array = new JsonArray();
        for (float chance : chances) {
            array.add(chance);
        }
        json.add("chances", array);
        json.addProperty("enchantment", enchantmentId);
        return new LootItemCondition(json);
    }
}

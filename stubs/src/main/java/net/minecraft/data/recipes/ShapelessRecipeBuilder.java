// Stand-in for Minecraft 1.20.1 (net.minecraft): builds a shapeless crafting recipe (ingredients, result).
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilderBase<ShapelessRecipeBuilder> {
    private final int count;
    private final List<String> ingredients = new ArrayList<>();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result.m_5456_());
        this.count = count;
    }

    public static ShapelessRecipeBuilder m_245498_(RecipeCategory category, ItemLike result) {
        return m_246517_(category, result, 1);
    }

    public static ShapelessRecipeBuilder m_246517_(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder m_126209_(ItemLike item) {
        ingredients.add(DataProvider.itemId(item));
        return this;
    }

    @Override
    protected void validate(ResourceLocation id) {
        // The game's shapeless builder makes neither of these count checks when saving; there the
        // same limits are checked only when the recipe JSON is loaded.
        if (ingredients.isEmpty()) {
            throw new IllegalStateException("No ingredients for shapeless recipe " + id);
        }
        if (ingredients.size() > 9) {
            throw new IllegalStateException("Too many ingredients for shapeless recipe " + id);
        }
    }

    @Override
    protected JsonObject serializeRecipe() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:crafting_shapeless");
        json.addProperty("category", category.craftingBookCategory());
        JsonArray array = new JsonArray();
        for (String itemId : ingredients) {
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("item", itemId);
            array.add(ingredient);
        }
        json.add("ingredients", array);
        json.add("result", itemStackJson(result, count));
        return json;
    }
}

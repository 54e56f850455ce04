// Stand-in for Minecraft 1.20.1 (net.minecraft): builds a furnace (smelting) recipe: ingredient, result, experience, cooking time.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends RecipeBuilderBase<SimpleCookingRecipeBuilder> {
    private final String recipeType;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;

    private SimpleCookingRecipeBuilder(String recipeType, RecipeCategory category, Ingredient ingredient, ItemLike result,
            float experience, int cookingTime) {
        super(category, result.m_5456_());
        this.recipeType = recipeType;
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    public static SimpleCookingRecipeBuilder m_246179_(Ingredient ingredient, RecipeCategory category, ItemLike result,
            float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder("minecraft:smelting", category, ingredient, result, experience, cookingTime);
    }

    @Override
    protected JsonObject serializeRecipe() {
        JsonObject json = new JsonObject();
        json.addProperty("type", recipeType);
        // The game's builder puts an edible smelting result under "food" before it tests for a
        // block item; this stub has no food case, so such a result gets "misc".
        json.addProperty("category", result instanceof BlockItem ? "blocks" : "misc");
        json.addProperty("cookingtime", cookingTime);
        json.addProperty("experience", experience);
        json.add("ingredient", ingredient.m_43942_());
        json.addProperty("result", DataProvider.itemId(result));
        return json;
    }
}

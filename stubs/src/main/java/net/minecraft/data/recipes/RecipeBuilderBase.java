// Stand-in for Minecraft 1.20.1 (net.minecraft): the part the recipe builders share: unlock criteria, ids and saving.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.ForgeRegistries;

abstract class RecipeBuilderBase<B extends RecipeBuilderBase<B>> {
    protected final RecipeCategory category;
    protected final Item result;
    protected final Map<String, RecipeProvider.HasItemCriterion> criteria = new LinkedHashMap<>();

    RecipeBuilderBase(RecipeCategory category, Item result) {
        this.category = category;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B m_126132_(String name, RecipeProvider.HasItemCriterion criterion) {
        // Here a repeated name replaces the earlier criterion; Minecraft's advancement builder
        // throws on a duplicate criterion name.
        criteria.put(name, criterion);
        return self();
    }

    public void m_176498_(Consumer<FinishedRecipe> output) {
        save(output, defaultId());
    }

    public void m_176500_(Consumer<FinishedRecipe> output, String id) {
        ResourceLocation named = new ResourceLocation(id);
        if (named.equals(defaultId())) {
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        }
        save(output, named);
    }

    private ResourceLocation defaultId() {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(result);
        if (key == null) {
            throw new IllegalStateException("Unregistered recipe result " + result);
        }
        return key;
    }

    private void save(Consumer<FinishedRecipe> output, ResourceLocation id) {
        if (criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id);
        }
        validate(id);
        JsonObject recipe = serializeRecipe();
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.getFolderName() + "/" + id.m_135815_());
        JsonObject advancement = serializeAdvancement(id);
        output.accept(new FinishedRecipe() {
            @Override
            public ResourceLocation getId() {
                return id;
            }

            @Override
            public JsonObject serializeRecipe() {
                return recipe.deepCopy();
            }

            @Override
            public ResourceLocation getAdvancementId() {
                return advancementId;
            }

            @Override
            public JsonObject serializeAdvancement() {
                return advancement.deepCopy();
            }
        });
    }

    protected void validate(ResourceLocation id) {
    }

    protected abstract JsonObject serializeRecipe();

    private JsonObject serializeAdvancement(ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("parent", "minecraft:recipes/root");
        JsonObject criteriaJson = new JsonObject();
        JsonArray anyOf = new JsonArray();
        criteria.forEach((name, criterion) -> {
            criteriaJson.add(name, criterion.toJson());
            anyOf.add(name);
        });
        JsonObject hasTheRecipe = new JsonObject();
        JsonObject recipeCondition = new JsonObject();
        recipeCondition.addProperty("recipe", id.toString());
        hasTheRecipe.add("conditions", recipeCondition);
        hasTheRecipe.addProperty("trigger", "minecraft:recipe_unlocked");
        criteriaJson.add("has_the_recipe", hasTheRecipe);
        anyOf.add("has_the_recipe");
        json.add("criteria", criteriaJson);
        JsonArray requirements = new JsonArray();
        requirements.add(anyOf);
        json.add("requirements", requirements);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(id.toString());
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);
        json.addProperty("sends_telemetry_event", false);
        return json;
    }

    protected static JsonObject itemStackJson(Item item, int count) {
        JsonObject json = new JsonObject();
        json.addProperty("item", DataProvider.itemId(item));
        if (count > 1) {
            json.addProperty("count", count);
        }
        return json;
    }
}

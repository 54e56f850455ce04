// Stand-in for Minecraft 1.20.1 (net.minecraft): writes the recipes (data/<ns>/recipes) and their unlock advancements a subclass builds.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;
    protected final PackOutput.PathProvider advancementPathProvider;

    public RecipeProvider(PackOutput output) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancements");
    }

    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Set<ResourceLocation> ids = new HashSet<>();
        m_245200_(recipe -> {
            if (!ids.add(recipe.getId())) {
                throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            }
            DataProvider.saveStable(output, recipe.serializeRecipe(), recipePathProvider.json(recipe.getId()));
            JsonObject advancement = recipe.serializeAdvancement();
            if (advancement != null && recipe.getAdvancementId() != null) {
                DataProvider.saveStable(output, advancement, advancementPathProvider.json(recipe.getAdvancementId()));
            }
        });
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Recipes";
    }

    protected static String m_176602_(ItemLike item) {
        ResourceLocation key = ForgeRegistries.ITEMS.getKey(item.m_5456_());
        if (key == null) {
            throw new IllegalStateException("Unregistered item " + item);
        }
        return "has_" + key.m_135815_();
    }

    /**
     * Minecraft returns an inventory_changed trigger instance, and its unlockedBy accepts other
     * triggers too; this stub can express only has-item criteria.
     */
    protected static HasItemCriterion m_125977_(ItemLike item) {
        return new HasItemCriterion(List.of(DataProvider.itemId(item)));
    }

    public record HasItemCriterion(List<String> itemIds) {
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            JsonObject conditions = new JsonObject();
            JsonArray predicates = new JsonArray();
            JsonObject predicate = new JsonObject();
            JsonArray items = new JsonArray();
            itemIds.forEach(items::add);
            predicate.add("items", items);
            predicates.add(predicate);
            conditions.add("items", predicates);
            json.add("conditions", conditions);
            json.addProperty("trigger", "minecraft:inventory_changed");
            return json;
        }
    }
}

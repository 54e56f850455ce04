// Stand-in for Minecraft 1.20.1 (net.minecraft): a recipe ready to be written: its JSON and its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface FinishedRecipe {
    ResourceLocation getId();

    JsonObject serializeRecipe();

    @Nullable
    ResourceLocation getAdvancementId();

    @Nullable
    JsonObject serializeAdvancement();
}

// Stand-in for Forge 47: the biome modifiers Forge ships.
package net.minecraftforge.common.world;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Only the add-features modifier exists here, while Forge also ships ones that remove features and
 * add or remove spawns.
 */
public final class ForgeBiomeModifiers {
    private ForgeBiomeModifiers() {
    }

    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features,
            GenerationStep.Decoration step) implements BiomeModifier {
        @Override
        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "forge:add_features");
            json.add("biomes", holderSetJson(biomes));
            json.add("features", holderSetJson(features));
            json.addProperty("step", step.serializedName());
            return json;
        }
    }

    public static <T> JsonElement holderSetJson(HolderSet<T> set) {
        if (set instanceof HolderSet.Named<T> named) {
            return new JsonPrimitive("#" + named.key().location());
        }
        if (set.size() == 1) {
            return new JsonPrimitive(holderId(set.get(0)));
        }
        JsonArray array = new JsonArray();
        for (Holder<T> holder : set) {
            array.add(holderId(holder));
        }
        return array;
    }

    private static String holderId(Holder<?> holder) {
        return holder.unwrapKey().orElseThrow(() -> new IllegalStateException("Cannot write an unnamed holder " + holder))
                .m_135782_().toString();
    }
}

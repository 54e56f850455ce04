// Stand-in for Minecraft 1.20.1 (net.minecraft): writes tag files whose elements are given as the registered objects themselves.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public abstract class IntrinsicHolderTagsProvider<T> implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Function<T, ResourceLocation> keyExtractor;
    private final Map<ResourceLocation, List<String>> builders = new LinkedHashMap<>();
    protected final String modId;

    protected IntrinsicHolderTagsProvider(PackOutput output, String tagFolder, CompletableFuture<HolderLookup.Provider> lookupProvider,
            Function<T, ResourceLocation> keyExtractor, String modId) {
        this.pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, tagFolder);
        this.lookupProvider = lookupProvider;
        this.keyExtractor = keyExtractor;
        this.modId = modId;
    }

    protected abstract void m_6577_(HolderLookup.Provider provider);

    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) {
        List<String> values = builders.computeIfAbsent(tag.location(), location -> new ArrayList<>());
        return new IntrinsicTagAppender<>(values, keyExtractor);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        return lookupProvider.thenAccept(provider -> {
            builders.clear();
            m_6577_(provider);
            builders.forEach((location, values) -> {
                JsonObject json = new JsonObject();
                JsonArray array = new JsonArray();
                values.forEach(array::add);
                json.add("values", array);
                DataProvider.saveStable(output, json, pathProvider.json(location));
            });
        });
    }

    public static class IntrinsicTagAppender<T> {
        private final List<String> values;
        private final Function<T, ResourceLocation> keyExtractor;

        IntrinsicTagAppender(List<String> values, Function<T, ResourceLocation> keyExtractor) {
            this.values = values;
            this.keyExtractor = keyExtractor;
        }

        public IntrinsicTagAppender<T> m_255245_(T element) {
            ResourceLocation key = keyExtractor.apply(element);
            if (key == null) {
                throw new IllegalStateException("Tag element is not registered: " + element);
            }
            // A repeated element is written once here, while the game's tag builder keeps its
            // entries in a list and adds repeats as they come.
            if (!values.contains(key.toString())) {
                values.add(key.toString());
            }
            return this;
        }
    }
}

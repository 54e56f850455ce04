// Stand-in for Forge 47: writes the entries a RegistrySetBuilder's bootstraps register (worldgen, biome modifiers).
package net.minecraftforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorList;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.RegistryManager;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
            RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.registries = registries;
        this.builder = builder;
        this.modIds = Set.copyOf(modIds);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        return registries.thenAccept(lookup -> {
            // Builds the entries from the builder alone and ignores the lookup it waited for,
            // where Forge merges the builder into the game's own registries.
            Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> entries = buildEntries(builder);
            entries.forEach((registryKey, registryEntries) -> {
                ResourceLocation registryName = registryKey.m_135782_();
                String folder = registryName.m_135827_().equals("minecraft") ? registryName.m_135815_()
                        : registryName.m_135827_() + "/" + registryName.m_135815_();
                PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.DATA_PACK, folder);
                registryEntries.forEach((key, value) -> {
                    if (modIds.contains(key.m_135782_().m_135827_())) {
                        DataProvider.saveStable(cache, entryJson(value), paths.json(key.m_135782_()));
                    }
                });
            });
        });
    }

    @Override
    public String getName() {
        return "Registries";
    }

    public static Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> buildEntries(RegistrySetBuilder builder) {
        BootstrapRun run = new BootstrapRun();
        for (RegistrySetBuilder.RegistryStub<?> stub : builder.entries()) {
            run.bootstrap(stub);
        }
        run.checkAllBound();
        Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> result = new LinkedHashMap<>();
        run.entries.forEach((registry, values) -> result.put(registry, Collections.unmodifiableMap(values)));
        return Collections.unmodifiableMap(result);
    }

    public static JsonElement entryJson(Object value) {
        if (value instanceof ConfiguredFeature<?, ?> feature) {
            return feature.toJson();
        }
        if (value instanceof PlacedFeature feature) {
            return feature.toJson();
        }
        if (value instanceof Biome biome) {
            return biome.toJson();
        }
        if (value instanceof BiomeModifier modifier) {
            return modifier.toJson();
        }
        if (value instanceof StructureProcessorList list) {
            return processorListJson(list);
        }
        // Any other kind of value fails here, while Forge encodes each datapack registry entry
        // through that registry's codec.
        throw new UnsupportedOperationException("No data format for " + value.getClass().getName());
    }

    private static JsonObject processorListJson(StructureProcessorList list) {
        JsonArray processors = new JsonArray();
        for (StructureProcessor processor : list.list()) {
            StructureProcessorType<?> type = processor.processorType();
            ResourceLocation typeId = RegistryManager.ACTIVE.getRegistry(Registries.f_256983_).getKey(type);
            if (typeId == null) {
                throw new IllegalStateException("Unregistered structure processor type of " + processor);
            }
            JsonElement fields = encode(type, processor);
            JsonObject json = new JsonObject();
            json.addProperty("processor_type", typeId.toString());
            if (fields.isJsonObject()) {
                fields.getAsJsonObject().entrySet().forEach(entry -> json.add(entry.getKey(), entry.getValue()));
            }
            processors.add(json);
        }
        JsonObject json = new JsonObject();
        json.add("processors", processors);
        return json;
    }

    @SuppressWarnings("unchecked")
    private static <P extends StructureProcessor> JsonElement encode(StructureProcessorType<P> type, StructureProcessor processor) {
        Codec<P> codec = type.codec();
        return codec.encodeToJson((P) processor);
    }

    private static final class BootstrapRun {
        final Map<ResourceKey<? extends Registry<?>>, Map<ResourceKey<?>, Object>> entries = new LinkedHashMap<>();
        final Map<ResourceKey<?>, Holder.Reference<?>> holders = new LinkedHashMap<>();
        final Map<TagKey<?>, HolderSet.Named<?>> tags = new LinkedHashMap<>();

        <T> void bootstrap(RegistrySetBuilder.RegistryStub<T> stub) {
            ResourceKey<? extends Registry<T>> registryKey = stub.key();
            Map<ResourceKey<?>, Object> registryEntries = entries.computeIfAbsent(registryKey, k -> new LinkedHashMap<>());
            stub.bootstrap().run(new BootstapContext<T>() {
                @Override
                public Holder.Reference<T> m_255272_(ResourceKey<T> key, T value) {
                    if (!key.isFor(registryKey)) {
                        throw new IllegalArgumentException("Key " + key + " does not belong to registry " + registryKey.m_135782_());
                    }
                    if (registryEntries.containsKey(key)) {
                        throw new IllegalStateException("Duplicate registration for " + key);
                    }
                    registryEntries.put(key, value);
                    Holder.Reference<T> holder = holder(key);
                    holder.bindValue(value);
                    return holder;
                }

                @Override
                public <S> HolderGetter<S> m_255420_(ResourceKey<? extends Registry<? extends S>> lookupKey) {
                    return getter(lookupKey);
                }
            });
        }

        <S> HolderGetter<S> getter(ResourceKey<? extends Registry<? extends S>> registryKey) {
            return new HolderGetter<S>() {
                @Override
                public Holder.Reference<S> m_255043_(ResourceKey<S> key) {
                    if (!key.isFor(registryKey)) {
                        throw new IllegalArgumentException("Key " + key + " is not in registry " + registryKey.m_135782_());
                    }
                    return holder(key);
                }

                @Override
                @SuppressWarnings("unchecked")
                public HolderSet.Named<S> m_254956_(TagKey<S> tag) {
                    return (HolderSet.Named<S>) tags.computeIfAbsent(tag, t -> new HolderSet.Named<>(tag));
                }
            };
        }

        @SuppressWarnings("unchecked")
        <T> Holder.Reference<T> holder(ResourceKey<T> key) {
            return (Holder.Reference<T>) holders.computeIfAbsent(key, k -> Holder.Reference.forKey(key));
        }

        void checkAllBound() {
            List<String> missing = new ArrayList<>();
            holders.forEach((key, holder) -> {
                // Unbound references in the minecraft namespace pass with no check, where Forge
                // resolves them against the game's registries.
                if (!holder.isBound() && !key.m_135782_().m_135827_().equals("minecraft")) {
                    missing.add(key.toString());
                }
            });
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Unbound values in registries: " + missing);
            }
        }
    }
}

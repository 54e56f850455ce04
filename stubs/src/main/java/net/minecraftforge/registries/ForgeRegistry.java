// Stand-in for Forge 47: the registry implementation: ids to values in registration order, and back.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final Map<String, V> byId = new LinkedHashMap<>();
    private final Map<String, ResourceLocation> ids = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
    private Codec<V> codec;

    ForgeRegistry(ResourceKey<Registry<V>> key) {
        this.key = key;
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    private ResourceLocation getRegistryName() {
        return key.m_135782_();
    }

    @Override
    public synchronized void register(ResourceLocation id, V value) {
        if (value == null) throw new IllegalArgumentException("Cannot register a null value as " + id + " in " + getRegistryName());
        String text = id.toString();
        if (byId.containsKey(text)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + getRegistryName());
        }
        if (byValue.containsKey(value)) {
            throw new IllegalStateException("Value " + value + " registered twice in " + getRegistryName()
                    + " (as " + byValue.get(value) + " and " + id + ")");
        }
        byId.put(text, value);
        ids.put(text, id);
        byValue.put(value, id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id.toString());
    }

    @Override
    public @Nullable V getValue(ResourceLocation id) {
        // Unknown ids give null here even for blocks and items, whose Forge registries fall back
        // to their default value, air.
        return byId.get(id.toString());
    }

    @Override
    public @Nullable ResourceLocation getKey(V value) {
        return byValue.get(value);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(ids.values()));
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableList(new ArrayList<>(byId.values()));
    }

    @Override
    public synchronized Codec<V> getCodec() {
        if (codec == null) {
            // An unknown id or unregistered value throws out of this codec, where Forge's registry
            // codec reports it as a failed DataResult.
            codec = ResourceLocation.f_135803_.xmap(id -> {
                V value = getValue(id);
                if (value == null) throw new IllegalArgumentException("Unknown id " + id + " in registry " + getRegistryName());
                return value;
            }, value -> {
                ResourceLocation id = getKey(value);
                if (id == null) throw new IllegalArgumentException("Unregistered value " + value + " in registry " + getRegistryName());
                return id;
            });
        }
        return codec;
    }

    @Override
    public String toString() {
        return "Registry[" + getRegistryName() + ", " + byId.size() + " entries]";
    }
}

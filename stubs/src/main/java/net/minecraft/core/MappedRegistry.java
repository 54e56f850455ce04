// Stand-in for Minecraft 1.20.1 (net.minecraft): a simple map-backed registry, also usable as a holder lookup.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;

public class MappedRegistry<T> implements Registry<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> references = new LinkedHashMap<>();
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();
    private final Map<TagKey<T>, HolderSet.Named<T>> tags = new HashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        ResourceLocation id = entryKey.m_135782_();
        // A second value under the same id replaces the first here; the game's registry throws on
        // a duplicate key and refuses writes once frozen.
        T previous = values.put(id, value);
        if (previous != null) ids.remove(previous);
        ids.put(value, id);
        Holder.Reference<T> reference = references.computeIfAbsent(id, i -> Holder.Reference.forKey(entryKey));
        reference.bindValue(value);
        return reference;
    }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        return register(ResourceKey.m_135785_(key, id), value);
    }

    @Override
    @Nullable
    public T m_7745_(@Nullable ResourceLocation id) {
        return id == null ? null : values.get(id);
    }

    @Override
    public Iterator<T> iterator() { return Collections.unmodifiableCollection(values.values()).iterator(); }

    public void bindTag(TagKey<T> tag, List<? extends Holder<T>> holders) {
        tags.computeIfAbsent(tag, HolderSet.Named::new).bind(holders);
    }

    @Override
    public Holder.Reference<T> m_255043_(ResourceKey<T> entryKey) {
        return references.computeIfAbsent(entryKey.m_135782_(), i -> Holder.Reference.forKey(entryKey));
    }

    @Override
    public HolderSet.Named<T> m_254956_(TagKey<T> tag) {
        return tags.computeIfAbsent(tag, HolderSet.Named::new);
    }

    @Override
    public String toString() { return "Registry[" + key.m_135782_() + " (" + values.size() + " entries)]"; }
}

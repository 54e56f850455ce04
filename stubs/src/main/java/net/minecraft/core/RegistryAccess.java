// Stand-in for Minecraft 1.20.1 (net.minecraft): the registries of a server, by registry key.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, MappedRegistry<?>> registries = new LinkedHashMap<>();

    public RegistryAccess() {
    }

    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> registryKey) {
        return registry(registryKey);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <E> MappedRegistry<E> registry(ResourceKey<? extends Registry<? extends E>> registryKey) {
        // A missing registry is created empty here, where the game's registryOrThrow throws.
        return (MappedRegistry<E>) registries.computeIfAbsent(registryKey, k -> new MappedRegistry((ResourceKey) k));
    }
}

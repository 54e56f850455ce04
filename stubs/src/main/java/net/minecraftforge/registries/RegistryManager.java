// Stand-in for Forge 47: keeps every registry, by registry key, in creation order.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public class RegistryManager {
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<String, ForgeRegistry<?>> registries = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public synchronized <V> IForgeRegistry<V> getRegistry(ResourceKey<? extends Registry<V>> key) {
        String name = key.m_135782_().toString();
        ForgeRegistry<?> registry = registries.get(name);
        // An unknown key gets a new empty registry here, while Forge's getRegistry returns null
        // for it.
        if (registry == null) {
            registry = new ForgeRegistry<>((ResourceKey<Registry<V>>) key);
            registries.put(name, registry);
        }
        return (IForgeRegistry<V>) registry;
    }

    public synchronized Collection<IForgeRegistry<?>> allRegistries() {
        return Collections.unmodifiableList(new ArrayList<>(registries.values()));
    }
}

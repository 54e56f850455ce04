// Stand-in for Forge 47: collects a mod's entries for one registry and registers them during that registry's RegisterEvent.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private final List<RegistryObject<T>> entryList = new ArrayList<>();
    private boolean attachedToBus;
    private boolean registered;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
        RegistryManager.ACTIVE.getRegistry(registryKey);
    }

    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        if (registered) throw new IllegalStateException("Cannot add " + name + " to " + modid + "'s register after the registry event");
        ResourceLocation id = new ResourceLocation(modid, name);
        for (RegistryObject<T> existing : entryList) {
            if (existing.getId().toString().equals(id.toString())) {
                throw new IllegalArgumentException("Duplicate registration " + id);
            }
        }
        RegistryObject<I> object = new RegistryObject<>(id, RegistryManager.ACTIVE.getRegistry(registryKey));
        entries.put((RegistryObject<T>) object, sup);
        entryList.add((RegistryObject<T>) object);
        return object;
    }

    public void register(IEventBus bus) {
        if (attachedToBus) throw new IllegalStateException("This DeferredRegister of " + modid + " is already on an event bus");
        attachedToBus = true;
        bus.addListener(this::addEntries);
    }

    /**
     * This is a read-only view of a list in registration order, where Forge gives a read-only set
     * view of the same entries.
     */
    public Collection<RegistryObject<T>> getEntries() {
        return Collections.unmodifiableList(entryList);
    }

    private void addEntries(RegisterEvent event) {
        if (!event.getRegistryKey().m_135782_().toString().equals(registryKey.m_135782_().toString())) return;
        registered = true;
        for (Map.Entry<RegistryObject<T>, Supplier<? extends T>> entry : entries.entrySet()) {
            Supplier<? extends T> supplier = entry.getValue();
            event.register(registryKey, entry.getKey().getId(), () -> supplier.get());
        }
    }
}

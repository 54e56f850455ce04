// Stand-in for Minecraft 1.20.1 (net.minecraft): the list of registries a data pack builds, each with its bootstrap.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
    private final List<RegistryStub<?>> entries = new ArrayList<>();

    public RegistrySetBuilder() {
    }

    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> registryKey, RegistryBootstrap<T> bootstrap) {
        // Only stores the pair; the game's builder also runs each bootstrap when building.
        entries.add(new RegistryStub<>(registryKey, bootstrap));
        return this;
    }

    public List<RegistryStub<?>> entries() {
        return Collections.unmodifiableList(entries);
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstapContext<T> context);
    }

    public record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
    }
}

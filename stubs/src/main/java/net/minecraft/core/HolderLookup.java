// Stand-in for Minecraft 1.20.1 (net.minecraft): holder lookups of registries, and providers of them.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {

    interface RegistryLookup<T> extends HolderLookup<T> {
    }

    interface Provider {
    }
}

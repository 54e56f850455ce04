// Stand-in for Minecraft 1.20.1 (net.minecraft): a reference to a value, direct or through a registry key.
package net.minecraft.core;

import java.util.Objects;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

import org.jetbrains.annotations.Nullable;

public interface Holder<T> {
    boolean isBound();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean m_203565_(ResourceKey<T> key) {
        return unwrapKey().map(k -> k.equals(key)).orElse(false);
    }

    final class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        @Nullable
        private T value;

        private Reference(ResourceKey<T> key, @Nullable T value) {
            this.key = Objects.requireNonNull(key);
            this.value = value;
        }

        /**
         * Takes no owner, unlike the game's createStandAlone, which is also given a HolderOwner.
         */
        public static <T> Reference<T> createStandAlone(ResourceKey<T> key) {
            return new Reference<>(key, null);
        }

        public static <T> Reference<T> forKey(ResourceKey<T> key) {
            return createStandAlone(key);
        }

        public void bindValue(T value) { this.value = value; }

        @Override public boolean isBound() { return value != null; }
        @Override public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

        @Override
        public boolean equals(Object o) { return o instanceof Reference<?> r && r.key.equals(key); }

        @Override
        public int hashCode() { return key.hashCode(); }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): a registry of values by id.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface Registry<T> extends Iterable<T> {
    @Nullable
    T m_7745_(@Nullable ResourceLocation id);
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): keys of the vanilla biomes the mod names.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Biomes {
    public static final ResourceKey<Biome> f_48202_ = vanilla("plains");
    public static final ResourceKey<Biome> f_48176_ = vanilla("sunflower_plains");
    public static final ResourceKey<Biome> f_48157_ = vanilla("savanna");

    /**
     * Public here, whereas Minecraft's Biomes makes its keys through a private method.
     */
    public static ResourceKey<Biome> vanilla(String name) {
        return ResourceKey.m_135785_(Registries.f_256952_, new ResourceLocation("minecraft", name));
    }
}

// Stand-in for Minecraft 1.20.1 (net.minecraft): keys of the vanilla noises.
package net.minecraft.world.level.levelgen;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class Noises {
    private static final ResourceKey<Registry<NormalNoise.NoiseParameters>> NOISE_REGISTRY =
            ResourceKey.m_135788_(new ResourceLocation("minecraft", "worldgen/noise"));

    public static final ResourceKey<NormalNoise.NoiseParameters> f_189265_ =
            ResourceKey.m_135785_(NOISE_REGISTRY, new ResourceLocation("minecraft", "surface"));
}
